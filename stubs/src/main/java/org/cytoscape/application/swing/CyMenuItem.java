// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.application.swing;

import javax.swing.JMenuItem;

public class CyMenuItem {
	private final JMenuItem menuItem;

	public CyMenuItem(JMenuItem menuItem, float gravity) {
		this.menuItem = menuItem;
	}

	public JMenuItem getMenuItem() {
		return menuItem;
	}
}
