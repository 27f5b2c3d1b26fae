// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.session;

public interface CyNetworkNaming {
	String getSuggestedNetworkTitle(String desiredTitle);
}
