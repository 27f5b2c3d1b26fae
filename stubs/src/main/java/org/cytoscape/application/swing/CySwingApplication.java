// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.application.swing;

public interface CySwingApplication {
	CytoPanel getCytoPanel(CytoPanelName name);
}
