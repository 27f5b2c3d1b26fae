// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.model;

import java.util.Set;

public interface CyNetworkManager {
	void addNetwork(CyNetwork network);

	void destroyNetwork(CyNetwork network);

	Set<CyNetwork> getNetworkSet();
}
