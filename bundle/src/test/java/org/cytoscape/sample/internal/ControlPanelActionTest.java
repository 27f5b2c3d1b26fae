/*
 * Exercises the Control Panel action and the node context menu, using a fresh Program per test.
 * The first test checks that the action brings the ZDOG tab forward in the west panel, both when
 * another tab is in front and when the panel is hidden. The other two build a node menu and read
 * its single submenu.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import org.cytoscape.application.swing.CyAction;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelState;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.work.TaskIterator;
import org.junit.jupiter.api.Test;

class ControlPanelActionTest {
	@Test
	void theMenuItemBringsTheZdogTabForwardFromAnotherTabAndFromAHiddenPanel() throws Exception {
		Program program = new Program();
		JLabel other = new JLabel("other");
		// A second tab gives the action something to switch away from.
		program.host.west.tabs.addTab("Other", other);
		program.host.west.tabs.setSelectedComponent(other);
		CyAction action = program.service(CyAction.class);

		// The event is null, so the test relies on the action not reading it.
		action.actionPerformed(null);
		assertEquals(program.service(CytoPanelComponent.class).getComponent(), program.host.west.tabs.getSelectedComponent());

		program.host.west.tabs.setSelectedComponent(other);
		// Hiding the panel as well checks that the action also docks it.
		program.host.west.setState(CytoPanelState.HIDE);
		action.actionPerformed(null);
		assertEquals(CytoPanelState.DOCK, program.host.west.getState());
		assertEquals(program.service(CytoPanelComponent.class).getComponent(), program.host.west.tabs.getSelectedComponent());
	}

	@Test
	void theNodeMenuOffersTheCosmicPageOfTheGeneOnce() throws Exception {
		Program program = new Program();
		CyNetwork pathway = program.open("kegg-pathway.xgmml");
		CyNetworkView view = program.host.getCurrentNetworkView();

		JPopupMenu popup = program.host.nodeMenu(view, view.getNodeView(Program.node(pathway, "KEGG_NODE_LABEL_LIST_FIRST", "PIK3CA")));

		// A single component shows the factory adds its submenu only once for the node.
		assertEquals(1, popup.getComponentCount());
		JMenu menu = (JMenu) popup.getComponent(0);
		assertEquals("ZDOG - view mutation details", menu.getText());
		assertEquals(1, menu.getItemCount());
		assertEquals("ZDOG - View mutations of PIK3CA in COSMIC", menu.getItem(0).getText());
	}

	@Test
	void theNodeMenuOfANodeWithoutAKeggLabelNamesItsNode() throws Exception {
		Program program = new Program();
		// Nodes of the Create Network sample carry no KEGG label, so the item text uses the node
		// name R.
		program.host.execute(new TaskIterator(program.task("Apps.Samples.Create Network")));
		program.host.setCurrentNetwork(program.host.getNetworkSet().iterator().next());
		CyNetworkView view = program.host.getCurrentNetworkView();

		JPopupMenu popup = program.host.nodeMenu(view, view.getNodeView(Program.node(view.getModel(), CyNetwork.NAME, "R")));

		assertEquals("ZDOG - View mutations of R in COSMIC", ((JMenu) popup.getComponent(0)).getItem(0).getText());
	}
}
