// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.application;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.view.model.CyNetworkView;

public interface CyApplicationManager {
	CyNetwork getCurrentNetwork();

	void setCurrentNetwork(CyNetwork network);

	CyNetworkView getCurrentNetworkView();

	void setCurrentNetworkView(CyNetworkView view);
}
