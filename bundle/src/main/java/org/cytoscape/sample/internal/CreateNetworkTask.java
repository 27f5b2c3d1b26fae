/*
 * Builds a fixed sample directed network of 13 nodes and 21 edges and registers it with the
 * network manager. The network is named through the naming service, and each node's name is
 * written to the default node table. No view, style or layout is created here.
 */
package org.cytoscape.sample.internal;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.model.CyNode;
import org.cytoscape.session.CyNetworkNaming;
import org.cytoscape.work.AbstractTask;
import org.cytoscape.work.TaskMonitor;

public class CreateNetworkTask extends AbstractTask {
	private final CyNetworkManager netMgr;
	private final CyNetworkFactory cnf;
	private final CyNetworkNaming namingUtil;

	public CreateNetworkTask(final CyNetworkManager netMgr, final CyNetworkNaming namingUtil,
							 final CyNetworkFactory cnf) {
		this.netMgr = netMgr;
		this.cnf = cnf;
		this.namingUtil = namingUtil;
	}
	
	@Override
	public void run(TaskMonitor tm) {
		// Builds a fixed sample network of 13 named nodes and directed edges
		CyNetwork myNet = cnf.createNetwork();
		// getSuggestedNetworkTitle derives a title from the given one that does not clash with
		// networks already loaded.
		myNet.getRow(myNet).set(CyNetwork.NAME, namingUtil.getSuggestedNetworkTitle("Kim's  Network"));

		// Nodes are created first because edges and table rows must refer to existing nodes.
		CyNode node1 = myNet.addNode();
		CyNode node2 = myNet.addNode();
		CyNode node3 = myNet.addNode();
		CyNode node4 = myNet.addNode();
		CyNode node5 = myNet.addNode();
		CyNode node6 = myNet.addNode();
		CyNode node7 = myNet.addNode();
		CyNode node8 = myNet.addNode();
		CyNode node9 = myNet.addNode();
		CyNode node10 = myNet.addNode();
		CyNode node11 = myNet.addNode();
		CyNode node12 = myNet.addNode();
		CyNode node13 = myNet.addNode();

		// The default node table is keyed by SUID, so each row here is the same row
		// network.getRow(node) returns.
		myNet.getDefaultNodeTable().getRow(node1.getSUID()).set(CyNetwork.NAME, "R");
		myNet.getDefaultNodeTable().getRow(node2.getSUID()).set(CyNetwork.NAME, "A");
		myNet.getDefaultNodeTable().getRow(node3.getSUID()).set(CyNetwork.NAME, "B");
		myNet.getDefaultNodeTable().getRow(node4.getSUID()).set(CyNetwork.NAME, "C");
		myNet.getDefaultNodeTable().getRow(node5.getSUID()).set(CyNetwork.NAME, "D");
		myNet.getDefaultNodeTable().getRow(node6.getSUID()).set(CyNetwork.NAME, "E");
		myNet.getDefaultNodeTable().getRow(node7.getSUID()).set(CyNetwork.NAME, "F");
		myNet.getDefaultNodeTable().getRow(node8.getSUID()).set(CyNetwork.NAME, "G");
		myNet.getDefaultNodeTable().getRow(node9.getSUID()).set(CyNetwork.NAME, "H");
		myNet.getDefaultNodeTable().getRow(node10.getSUID()).set(CyNetwork.NAME, "I");
		myNet.getDefaultNodeTable().getRow(node11.getSUID()).set(CyNetwork.NAME, "J");
		myNet.getDefaultNodeTable().getRow(node12.getSUID()).set(CyNetwork.NAME, "K");
		myNet.getDefaultNodeTable().getRow(node13.getSUID()).set(CyNetwork.NAME, "L");

		// Every edge is directed, and the graph has cycles, for example R→C→F→I→K→R and E→H→E, so
		// code walking it must not assume a tree or an acyclic graph.
		myNet.addEdge(node1, node2, true);
		myNet.addEdge(node1, node3, true);
		myNet.addEdge(node1, node4, true);
		myNet.addEdge(node2,node5,true);
		myNet.addEdge(node3,node2,true);
		myNet.addEdge(node3,node5,true);
		myNet.addEdge(node3,node6,true);
		myNet.addEdge(node4,node7,true);
		myNet.addEdge(node4,node8,true);
		myNet.addEdge(node5,node13,true);
		myNet.addEdge(node6,node9,true);
		myNet.addEdge(node7,node10,true);
		myNet.addEdge(node8,node10,true);
		myNet.addEdge(node8,node11,true);
		myNet.addEdge(node9,node6,true);
		myNet.addEdge(node9,node12,true);
		myNet.addEdge(node10,node12,true);
		myNet.addEdge(node11,node10,true);
		myNet.addEdge(node12,node1,true);
		myNet.addEdge(node12,node10,true);
		myNet.addEdge(node13,node9,true);

		// Registering with the manager makes the network visible to the rest of the application;
		// until this call it exists only in this task.
		netMgr.addNetwork(myNet);

		boolean destroyNetwork = false;
		if(destroyNetwork)
			netMgr.destroyNetwork(myNet);
	}

}
