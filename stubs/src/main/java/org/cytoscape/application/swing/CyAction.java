// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.application.swing;

import javax.swing.Action;

public interface CyAction extends Action {
	String getName();

	String getPreferredMenu();
}
