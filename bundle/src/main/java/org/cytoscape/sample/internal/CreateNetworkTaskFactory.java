/*
 * Supplies a task iterator holding one new CreateNetworkTask per call. Each task gets the network
 * manager, naming utility and network factory received at construction. The factory keeps no other
 * state, so every run starts from the same three services.
 */
package org.cytoscape.sample.internal;

import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.session.CyNetworkNaming;
import org.cytoscape.work.AbstractTaskFactory;
import org.cytoscape.work.TaskIterator;

public class CreateNetworkTaskFactory extends AbstractTaskFactory {

	private final CyNetworkManager netMgr;
	private final CyNetworkNaming namingUtil;
	private final CyNetworkFactory cnf;

	public CreateNetworkTaskFactory(final CyNetworkManager netMgr, final CyNetworkNaming namingUtil, final CyNetworkFactory cnf) {
		this.netMgr = netMgr;
		this.namingUtil = namingUtil;
		this.cnf = cnf;
	}

	public TaskIterator createTaskIterator() {
		return new TaskIterator(new CreateNetworkTask(netMgr, namingUtil, cnf));
	}
}
