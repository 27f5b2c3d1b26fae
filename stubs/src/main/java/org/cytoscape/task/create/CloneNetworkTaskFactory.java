// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.task.create;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.work.TaskIterator;

public interface CloneNetworkTaskFactory {
	TaskIterator createTaskIterator(CyNetwork network);
}
