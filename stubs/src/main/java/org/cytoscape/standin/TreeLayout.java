// Stand-in for Cytoscape (stubs/): a plain tree layout under the name of the yFiles tree layout; places nodes by their depth from the roots.
package org.cytoscape.standin;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.view.layout.CyLayoutAlgorithm;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.View;
import org.cytoscape.view.presentation.property.BasicVisualLexicon;
import org.cytoscape.work.AbstractTask;
import org.cytoscape.work.TaskIterator;
import org.cytoscape.work.TaskMonitor;

class TreeLayout implements CyLayoutAlgorithm {
	public String getName() {
		return "yfiles.TreeLayout";
	}

	/**
	 * Gives null here, whereas Cytoscape's layout algorithms give a context object that holds
	 * their settings.
	 */
	public Object getDefaultLayoutContext() {
		return null;
	}

	/**
	 * The node set and attribute are ignored, so the whole network is always laid out; Cytoscape's
	 * layouts can be limited to the given nodes.
	 */
	public TaskIterator createTaskIterator(CyNetworkView view, Object context, Set<View<CyNode>> nodes, String attribute) {
		return new TaskIterator(new AbstractTask() {
			public void run(TaskMonitor monitor) {
				layout(view);
			}
		});
	}

	static void layout(CyNetworkView view) {
		CyNetwork network = view.getModel();
		List<CyNode> all = network.getNodeList();
		Map<CyNode, Integer> depth = new HashMap<CyNode, Integer>();
		Deque<CyNode> queue = new ArrayDeque<CyNode>();
		for (CyNode node : all) {
			if (network.getNeighborList(node, CyEdge.Type.INCOMING).isEmpty()) {
				depth.put(node, 0);
				queue.add(node);
			}
		}
		for (int next = 0; depth.size() < all.size(); ) {
			if (queue.isEmpty()) {
				while (depth.containsKey(all.get(next))) {
					next++;
				}
				depth.put(all.get(next), 0);
				queue.add(all.get(next));
			}
			CyNode node = queue.poll();
			for (CyNode child : network.getNeighborList(node, CyEdge.Type.OUTGOING)) {
				if (!depth.containsKey(child)) {
					depth.put(child, depth.get(node) + 1);
					queue.add(child);
				}
			}
		}
		Map<Integer, Integer> placed = new HashMap<Integer, Integer>();
		for (CyNode node : all) {
			int level = depth.get(node), column = placed.merge(level, 1, Integer::sum) - 1;
			view.getNodeView(node).setVisualProperty(BasicVisualLexicon.NODE_X_LOCATION, column * 100.0);
			view.getNodeView(node).setVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION, level * 100.0);
		}
	}
}
