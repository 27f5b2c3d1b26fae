// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.model;

import java.util.ArrayList;
import java.util.List;

public final class CyTableUtil {
	private CyTableUtil() {
	}

	public static List<CyNode> getNodesInState(CyNetwork network, String column, boolean state) {
		List<CyNode> nodes = new ArrayList<CyNode>();
		for (CyNode node : network.getNodeList()) {
			if (Boolean.valueOf(state).equals(network.getRow(node).get(column, Boolean.class))) {
				nodes.add(node);
			}
		}
		return nodes;
	}
}
