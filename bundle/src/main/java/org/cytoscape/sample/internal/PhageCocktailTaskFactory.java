/*
 * Produces, per call, an iterator holding one new PhageCocktailTask bound to the application
 * manager given at construction, so each run gets fresh tunable fields.
 */
package org.cytoscape.sample.internal;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.work.AbstractTaskFactory;
import org.cytoscape.work.TaskIterator;

public class PhageCocktailTaskFactory extends AbstractTaskFactory {

	private final CyApplicationManager cyApplicationManagerServiceRef;

	public PhageCocktailTaskFactory(final CyApplicationManager cyApplicationManagerServiceRef) {
		this.cyApplicationManagerServiceRef = cyApplicationManagerServiceRef;
	}

	public TaskIterator createTaskIterator() {
		return new TaskIterator(new PhageCocktailTask(cyApplicationManagerServiceRef));
	}
}
