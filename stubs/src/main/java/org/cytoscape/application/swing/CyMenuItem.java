// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.application.swing;

import javax.swing.JMenuItem;

public class CyMenuItem {
	private final JMenuItem menuItem;
	private final float gravity;

	public CyMenuItem(JMenuItem menuItem, float gravity) {
		this.menuItem = menuItem;
		this.gravity = gravity;
	}

	public JMenuItem getMenuItem() {
		return menuItem;
	}

	public float getMenuGravity() {
		return gravity;
	}
}
