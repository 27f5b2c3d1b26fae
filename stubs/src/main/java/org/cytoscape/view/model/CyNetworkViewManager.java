// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.model;

import java.util.Collection;

import org.cytoscape.model.CyNetwork;

public interface CyNetworkViewManager {
	Collection<CyNetworkView> getNetworkViews(CyNetwork network);

	void addNetworkView(CyNetworkView view);
}
