// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.work;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TaskIterator {
	private final List<Task> tasks;

	public TaskIterator(Task... tasks) {
		this.tasks = new ArrayList<Task>(Arrays.asList(tasks));
	}

	public boolean hasNext() {
		return !tasks.isEmpty();
	}

	public Task next() {
		return tasks.remove(0);
	}
}
