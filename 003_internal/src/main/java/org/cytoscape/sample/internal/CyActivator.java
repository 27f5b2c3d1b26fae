package org.cytoscape.sample.internal;

import java.util.Properties;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.service.util.AbstractCyActivator;
import org.cytoscape.work.TaskFactory;
import org.osgi.framework.BundleContext;

public class CyActivator extends AbstractCyActivator {
	public CyActivator() {
		super();
	}

	public void start(BundleContext bc) {
		CyApplicationManager cyApplicationManagerServiceRef = getService(bc,CyApplicationManager.class);
		CyNetworkFactory  cyNetworkFactoryServiceRef = getService(bc,CyNetworkFactory.class);
		
		InbreedingTaskFactory inbreedingTaskFactory = new InbreedingTaskFactory(cyApplicationManagerServiceRef,cyNetworkFactoryServiceRef);

		Properties sample05TaskFactoryProps = new Properties();
		sample05TaskFactoryProps.setProperty("preferredMenu","Apps.Inbreeding");
		sample05TaskFactoryProps.setProperty("title","Proceed");
		registerService(bc,inbreedingTaskFactory,TaskFactory.class, sample05TaskFactoryProps);
	}
}
