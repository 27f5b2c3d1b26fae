/*
 * Starts the app when the OSGi bundle is activated. It fetches the Cytoscape services the app
 * needs, builds the node context menu factory and the control panel, and hands both, together with
 * the services, to ControlPanelAction. It then registers the panel, the action, the menu factory
 * and three task factories, each of the task factories under its own Apps submenu.
 */
package org.cytoscape.sample.internal;

import java.util.Properties;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.application.swing.CyAction;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.event.CyEventHelper;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.service.util.AbstractCyActivator;
import org.cytoscape.session.CyNetworkNaming;
import org.cytoscape.task.create.CloneNetworkTaskFactory;
import org.cytoscape.task.read.LoadVizmapFileTaskFactory;
import org.cytoscape.view.layout.CyLayoutAlgorithmManager;
import org.cytoscape.view.model.CyNetworkViewFactory;
import org.cytoscape.view.model.CyNetworkViewManager;
import org.cytoscape.view.vizmap.VisualMappingManager;
import org.cytoscape.view.vizmap.VisualStyleFactory;
import org.cytoscape.work.TaskFactory;
import org.cytoscape.work.TaskManager;
import org.osgi.framework.BundleContext;

public class CyActivator extends AbstractCyActivator
{
	public CyActivator()
	{
		super();
	}

	@Override
	public void start(BundleContext bc) {
		

		CyNetworkManager cyNetworkManagerServiceRef = getService(bc,CyNetworkManager.class);
		CyNetworkNaming cyNetworkNamingServiceRef = getService(bc,CyNetworkNaming.class);
		CyNetworkFactory cyNetworkFactoryServiceRef = getService(bc,CyNetworkFactory.class);
		CyNetworkViewFactory cyNetworkViewFactoryServiceRef = getService(bc,CyNetworkViewFactory.class);
		CyNetworkViewManager cyNetworkViewManagerServiceRef  = getService(bc,CyNetworkViewManager.class);
		CyApplicationManager cyApplicationManagerServiceRef = getService(bc,CyApplicationManager.class);
		CloneNetworkTaskFactory cloneNetworkTaskFactory = getService(bc,CloneNetworkTaskFactory.class);
		TaskManager taskManagerRef = getService(bc, TaskManager.class);
		LoadVizmapFileTaskFactory loadVizmapFileTaskFactory = getService(bc, LoadVizmapFileTaskFactory.class);	
		CyLayoutAlgorithmManager layoutManager = getService(bc, CyLayoutAlgorithmManager.class);
		CySwingApplication cytoscapeDesktopService = getService(bc, CySwingApplication.class);
		VisualMappingManager visualMappingManager = getService(bc, VisualMappingManager.class);
		VisualStyleFactory visualStyleFactory = getService(bc, VisualStyleFactory.class);
		CyEventHelper cyEventHelper = getService(bc, CyEventHelper.class);

		
		// One instance serves both as the registered menu factory and as an argument to
		// ControlPanelAction, so any state the action sets on it is seen when menus are built.
		CosmicNodeViewContextMenuFactory cosmicNodeViewContextMenuFactory = new CosmicNodeViewContextMenuFactory();
		Properties cosmicNodeViewContextMenuFactoryProps = new Properties();
		// These properties place the item in the "ZDOG - view mutation details" submenu of the
		// node right-click menu.
		cosmicNodeViewContextMenuFactoryProps.put("preferredAction","NEW");
        cosmicNodeViewContextMenuFactoryProps.put("preferredMenu","ZDOG - view mutation details");
		
		// The same panel object is both registered and passed to the action.
		MyControlPanel myControlPanel = new MyControlPanel();

	    ControlPanelAction controlPanelAction = new ControlPanelAction(cytoscapeDesktopService, myControlPanel, cyNetworkManagerServiceRef, cyNetworkNamingServiceRef, cyNetworkFactoryServiceRef, cyNetworkViewFactoryServiceRef, cyNetworkViewManagerServiceRef, cyApplicationManagerServiceRef, cloneNetworkTaskFactory, taskManagerRef, visualMappingManager, visualStyleFactory, layoutManager, cyEventHelper, cosmicNodeViewContextMenuFactory, loadVizmapFileTaskFactory);
		
		// Registered as a CytoPanelComponent, the panel lands in the side panel its
		// getCytoPanelName returns.
		registerService(bc,myControlPanel,CytoPanelComponent.class, new Properties());
		registerService(bc,controlPanelAction,CyAction.class, new Properties());
		
		// registerAllServices registers the object under every interface it implements, here both
		// CyNodeViewContextMenuFactory and ActionListener.
		registerAllServices(bc, cosmicNodeViewContextMenuFactory, cosmicNodeViewContextMenuFactoryProps); //set the title in the righ-click NodeCells menu

		InbreedingTaskFactory inbreedingTaskFactory = new InbreedingTaskFactory(cyApplicationManagerServiceRef,cyNetworkFactoryServiceRef);

		Properties inbreedingTaskFactoryProps = new Properties();
		// The dotted menu path puts the "Proceed" item under Apps > Inbreeding.
		inbreedingTaskFactoryProps.setProperty("preferredMenu","Apps.Inbreeding");
		inbreedingTaskFactoryProps.setProperty("title","Proceed");
		registerService(bc,inbreedingTaskFactory,TaskFactory.class, inbreedingTaskFactoryProps);

		Properties createNetworkTaskFactoryProps = new Properties();
		createNetworkTaskFactoryProps.setProperty("preferredMenu","Apps.Samples");
		createNetworkTaskFactoryProps.setProperty("title","Create Network");
		// The three services are passed in the same order as CreateNetworkTask's constructor takes
		// them.
		registerService(bc,new CreateNetworkTaskFactory(cyNetworkManagerServiceRef,cyNetworkNamingServiceRef,cyNetworkFactoryServiceRef),TaskFactory.class, createNetworkTaskFactoryProps);

		Properties phageCocktailTaskFactoryProps = new Properties();
		phageCocktailTaskFactoryProps.setProperty("preferredMenu","Apps.PhageCocktail");
		// This item is also titled "Proceed"; it is told apart from the inbreeding one only by its
		// submenu.
		phageCocktailTaskFactoryProps.setProperty("title","Proceed");
		registerService(bc,new PhageCocktailTaskFactory(cyApplicationManagerServiceRef),TaskFactory.class, phageCocktailTaskFactoryProps);
	}
}
