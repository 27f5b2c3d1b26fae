// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.work;

public interface Task {
	void run(TaskMonitor monitor) throws Exception;
}
