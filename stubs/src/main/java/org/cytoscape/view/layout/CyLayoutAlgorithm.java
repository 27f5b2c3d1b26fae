// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.layout;

import java.util.Collections;
import java.util.Set;

import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.View;
import org.cytoscape.work.TaskIterator;

public interface CyLayoutAlgorithm {
	Set<View<CyNode>> ALL_NODE_VIEWS = Collections.emptySet();

	String getName();

	Object getDefaultLayoutContext();

	TaskIterator createTaskIterator(CyNetworkView view, Object context, Set<View<CyNode>> nodes, String attribute);
}
