/*
 * Starts a Program, which runs CyActivator, and checks what it registers. That means the ZDOG
 * panel, the Control Panel action, exactly three task factories by menu path and title, one node
 * context menu factory and the ZDOG Visual Style.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import org.cytoscape.application.swing.CyAction;
import org.cytoscape.application.swing.CyNodeViewContextMenuFactory;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.view.vizmap.VisualStyle;
import org.cytoscape.work.TaskFactory;
import org.junit.jupiter.api.Test;

class CyActivatorTest {
	@Test
	void registersThePanelTheMenusAndOneNodeMenuFactory() throws Exception {
		Program program = new Program();

		assertEquals("ZDOG", program.service(CytoPanelComponent.class).getTitle());
		CyAction action = program.service(CyAction.class);
		assertEquals("Apps.Samples.Control Panel", action.getPreferredMenu() + "." + action.getName());
		Set<String> menus = new HashSet<String>();
		// Keys are built as preferredMenu.title, the same form Program.task matches on.
		program.host.services(TaskFactory.class).values().forEach(r -> menus.add(r.getProperty("preferredMenu") + "." + r.getProperty("title")));
		assertEquals(Set.of("Apps.Inbreeding.Proceed", "Apps.Samples.Create Network", "Apps.PhageCocktail.Proceed"), menus);
		assertEquals(1, program.host.services(CyNodeViewContextMenuFactory.class).size());
		assertTrue(program.host.getAllVisualStyles().stream().map(VisualStyle::getTitle).anyMatch("ZDOG Visual Style"::equals));

		// These calls click nothing; button throws an AssertionError when a control is missing, so
		// each line checks that the panel holds it.
		program.button(JButton.class, "Calculate dominator tree");
		program.button(JCheckBox.class, " Color tumor suppressors and oncogenes");
		program.button(JCheckBox.class, "Substitution - Missense");
		program.button(JCheckBox.class, "Vulva");
		program.button(JCheckBox.class, "Missense_Mutation");
		program.button(JCheckBox.class, "Ovarian Serous Cystadenocarcinoma");
		program.button(JRadioButton.class, "Cervical Squamous Cell Carcinoma");
	}
}
