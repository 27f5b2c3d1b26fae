/*
 * Computes, for the current Cytoscape network read as a directed pedigree, each node's
 * relationship degree to every ancestor and its inbreeding coefficient, and writes them as a CSV
 * matrix. run first copies the network with copyNetwork, which gives each node an integer id and
 * fills the shared maps. The selected method then collects every ancestor-to-descendant path into
 * endogamyPaths and relationshipDegree, either level by level while peeling parentless nodes, or
 * per ordered node pair by recursive backtracking or by a queue of partial paths. A node's
 * inbreeding is summed over pairs of disjoint paths from a common ancestor to its first two
 * parents, in an order that settles every ancestor first. writeToFile then reads the maps, and a
 * detected cycle replaces the matrix with a message.
 */
package org.cytoscape.sample.internal;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.model.CyNode;
import org.cytoscape.work.AbstractTask;
import org.cytoscape.work.TaskMonitor;
import org.cytoscape.work.Tunable;
import org.cytoscape.work.util.ListSingleSelection;

/**
 * All maps are keyed by the integer ids that copyNetwork assigns; they start empty, are filled
 * during run, and nothing clears them.
 */
public class InbreedingTask extends AbstractTask {
	
	private final CyApplicationManager cyApplicationManagerServiceRef;
	private final CyNetworkFactory cyNetworkFactoryServiceRef;
	/**
	 * Id to node in the copied network, used by the breadth-first search to step from a path's
	 * last id back to its node.
	 */
	Map<Integer, CyNode> nodeMap; 
	/**
	 * relationshipDegree[x][a] accumulates 1/2^k for each path of k edges from ancestor a down to
	 * x, and x's own entry is 1.0. E.g. G→P→C gives [P][G]=0.5 and [C][G]=0.25, and a second route
	 * from G to C would add to that.
	 */
	Map<Integer, Map<Integer, Double>> relationshipDegree; 
	/**
	 * Inbreeding coefficient per id, seeded 0.0 in copyNetwork; the formula reads it for the
	 * common ancestor, so an ancestor's value must be final before any descendant's is computed.
	 */
	Map<Integer, Double> endogamyDegree;
	/**
	 * endogamyPaths[x][a] lists every path from a to x as ids, first a and last x; [x][x] holds
	 * the single path [x].
	 */
	Map<Integer, Map<Integer, List<List<Integer>>>> endogamyPaths;
	/**
	 * Parent ids per child in edge-list order; only the first two are taken as the parents.
	 */
	Map<Integer, List<Integer>> incoming;
	/**
	 * Number of kept outgoing edges per id; a common ancestor counts only if this is above 1.
	 */
	Map<Integer, Integer> outgoing;
	/**
	 * All nodes are looked up by their "name" column, so a repeated name resolves to the id
	 * assigned last.
	 */
	Map<String, Integer> nodeNameToNode;
	Map<Integer, String> nodeToNodeName;
	/**
	 * Set when a cycle is detected; it stops the searches and makes run write a message instead of
	 * the matrix.
	 */
	boolean cycle;

    /**
     * The selected entry picks which of the three branches in run fills the path maps.
     */
    @Tunable(description=" Method", params="input=true")
    public ListSingleSelection method = new ListSingleSelection("Iterative Level-0",
           "Depth First Search","Breadth First Search"); 	
	
	/**
	 * Defaults to Inbreeding.csv under the user's Desktop; input=false marks it as a file to be
	 * written.
	 */
	@Tunable(description = "Select output file",params="input=false")
	public File file = new File(System.getProperty("user.home") +"/Desktop/Inbreeding.csv");		

	public InbreedingTask(CyApplicationManager cyApplicationManagerServiceRef,CyNetworkFactory cyNetworkFactoryServiceRef) {
		this.cyApplicationManagerServiceRef = cyApplicationManagerServiceRef;
		this.cyNetworkFactoryServiceRef = cyNetworkFactoryServiceRef;
		this.nodeMap = new HashMap<Integer,CyNode>();
		this.relationshipDegree = new HashMap<Integer, Map<Integer,Double>>(); 
		this.endogamyDegree = new HashMap<Integer, Double>();
		this.endogamyPaths = new HashMap<Integer,Map<Integer,List<List<Integer>>>>();
		this.incoming = new HashMap<Integer,List<Integer>>();
		this.outgoing = new HashMap<Integer,Integer>();
		this.nodeNameToNode = new HashMap<String, Integer>();
		this.nodeToNodeName = new HashMap<Integer, String>();
		this.cycle = false;

	}

	/**
	 * The output file is opened before anything else, so it is created or truncated even when no
	 * network is selected, and the try-with-resources closes it on every exit. Each branch works
	 * on a copy because the peeling loops delete nodes, and each prints its elapsed milliseconds
	 * to standard output.
	 */
	@Override
	public void run(TaskMonitor tm) throws Exception {

		CyNetwork mainNet = cyApplicationManagerServiceRef.getCurrentNetwork();
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
		if (mainNet != null){ 
			// Level by level: each round handles every node with no remaining parents, pushes its
			// paths down to its children and then removes it, so a node is handled only after all
			// its parents.
			if (method.getSelectedValue() == "Iterative Level-0") {
				CyNetwork net = copyNetwork(mainNet);

				// init counts finished rounds; round 0 seeds the roots.
				int init=0;
				long startTime = System.currentTimeMillis();
				List<CyNode> removedNodes = new ArrayList<CyNode>();
				while (net.getNodeList().size() != 0) {
					// no node without parents left to remove: the network has a cycle
					if (init != 0 && removedNodes.size() == 0) {
						cycle = true;
						break;
					}
					// Cleared only here, after the cycle check above has read the previous round's
					// count.
					removedNodes.clear();		
					for (CyNode node : net.getNodeList()) {
						String parentName = net.getRow(node).get("name", String.class);
						Integer parentId = nodeNameToNode.get(parentName);
						Map<Integer,Double> relationshipMapParent = relationshipDegree.get(parentId);
						Map<Integer,List<List<Integer>>> endogamyPathsParent = endogamyPaths.get(parentId);
						// Parentless in the copy means all its parents were removed in earlier
						// rounds, so its paths and relationship degrees are complete.
						if(net.getNeighborList(node, CyEdge.Type.INCOMING).size() == 0) {

							// Only the roots of the first round need their own [id] path and
							// self-degree 1.0 set here; later nodes received them as a child
							// below.
							if(init == 0) {
								List<List<Integer>> myPaths = new ArrayList<List<Integer>>();
								List<Integer> myPath = new ArrayList<Integer>();
								myPath.add(parentId);
								myPaths.add(myPath);
								endogamyPathsParent.put(parentId,myPaths);
								relationshipMapParent.put(parentId, 1.0);
							}

							for (CyNode child : net.getNeighborList(node, CyEdge.Type.OUTGOING)) {
								String childName = net.getRow(child).get("name", String.class);
								Integer childId = nodeNameToNode.get(childName);
								Map<Integer,Double> relationshipMapChild = relationshipDegree.get(childId);
								Map<Integer,List<List<Integer>>> endogamyPathsChild = endogamyPaths.get(childId);
								List<List<Integer>> myPaths = new ArrayList<List<Integer>>();
								List<Integer> myPath = new ArrayList<Integer>();
								myPath.add(childId);
								myPaths.add(myPath);
								// Reset to [child] and 1.0 on each parent's pass; the value is the
								// same every time.
								endogamyPathsChild.put(childId, myPaths);
								relationshipMapChild.put(childId, 1.0);

								// The parent's keys are the parent itself and all its ancestors,
								// so the child inherits each with half the parent's degree. E.g.
								// parent P holding {P:1, G:0.5} adds {P:0.5, G:0.25} to child C,
								// on top of whatever other parents already added.
								for (Entry<Integer, List<List<Integer>>> predecessor : endogamyPathsParent.entrySet()) {

									double relationship = 0;
									if(relationshipMapChild.containsKey(predecessor.getKey())) {
										relationship = relationshipMapChild.get(predecessor.getKey()); 
									}
									relationshipMapChild.put(predecessor.getKey(), 
											relationship + (relationshipMapParent.get(predecessor.getKey())/2));

									// Each parent path to that ancestor is copied and extended by
									// the child, so one path is kept per route.
									List <List<Integer>> parentPaths = predecessor.getValue();
									List <List<Integer>> childPaths;

									if(endogamyPathsChild.containsKey(predecessor.getKey())) {
										childPaths = endogamyPathsChild.get(predecessor.getKey());
									}
									else {
										childPaths = new ArrayList<List<Integer>>();
										endogamyPathsChild.put(predecessor.getKey(), childPaths);

									}
									for (int i=0; i< parentPaths.size() ; i++) {
										List<Integer> path = parentPaths.get(i);
										List<Integer> newPath = new ArrayList<Integer>();
										for (int j=0; j< path.size(); j++) {
											newPath.add(path.get(j));
										}
										newPath.add(childId);
										childPaths.add(newPath);
									}
								}
							}
							// Removal waits for the end of the round; until then the child still
							// has this incoming edge and cannot be handled in the same round.
							removedNodes.add(node);
							// With two or more parents, sums over each common ancestor A having
							// more than one child, and over each pair of paths A→parent1 and
							// A→parent2 that meet only at A: (1/2)^(n1+n2+1)·(1+F_A), with n1 and
							// n2 the edge counts. E.g. half-siblings P1 and P2 of A, one edge
							// each: 0.5/2·1/2·(1+0) = 0.125.
							double inbreeding = 0;
							List<Integer> listNeighbours;
							listNeighbours= incoming.get(parentId);
							if(listNeighbours.size() > 1) {
								Integer parent1Id = listNeighbours.get(0);
								Integer parent2Id = listNeighbours.get(1);
								for (Entry<Integer, List<List<Integer>>> mapParent1 : endogamyPaths.get(parent1Id).entrySet()) {
									for (Entry<Integer, List<List<Integer>>> mapParent2 : endogamyPaths.get(parent2Id).entrySet()) {
										if (mapParent1.getKey().intValue() == mapParent2.getKey().intValue() && outgoing.get(mapParent1.getKey()) >1) {
											for(List<Integer> pathPredecessorParent1 : mapParent1.getValue()) {
												for(List<Integer> pathPredecessorParent2 : mapParent2.getValue()) {
													// only paths sharing nothing but the common ancestor count
													boolean commonNode = false;
													for(int i=0; i<pathPredecessorParent1.size() && !commonNode ; i++) {
														Integer nodePathPredecessorParent1 = pathPredecessorParent1.get(i);
														for(int j=0; j<pathPredecessorParent2.size(); j++) {
															Integer nodePathPredecessorParent2 = pathPredecessorParent2.get(j);
															// Index 0 of both paths is the shared ancestor, so
															// that is the only pair of positions allowed to
															// match.
															if (nodePathPredecessorParent1.intValue() == nodePathPredecessorParent2.intValue() && !(i==0 && j==0)) {
																commonNode = true;
																break;
															}
														}
													}
													if(commonNode == false) {
														// size()-1 is the edge count; when a parent is
														// itself the ancestor, its path is [A] and
														// contributes a factor of 1.
														inbreeding += (0.5/(Math.pow(2,(pathPredecessorParent1.size()-1))))*(1/(Math.pow(2,(pathPredecessorParent2.size()-1))))*(1+endogamyDegree.get(mapParent1.getKey()));
													}
												}

											}
										}
									}
								}
							}

							endogamyDegree.put(parentId, inbreeding);	
						}

					}
					net.removeNodes(removedNodes);
					init++;
				}
				long estimatedTime = System.currentTimeMillis() - startTime;
				System.out.println(estimatedTime);
			}
			// Depth first: backtracking runs for every ordered pair of nodes, including a node
			// with itself, which records its [id] path and degree 1.0; the first detected cycle
			// ends both loops.
			if (method.getSelectedValue() == "Depth First Search") {
				CyNetwork net = copyNetwork(mainNet);
				long startTime = System.currentTimeMillis();
				// Shared path buffer: it holds just the source between targets, and backtracking
				// adds and removes the rest.
				List <Integer> path = new ArrayList <Integer>();
				for(CyNode sourceNode : net.getNodeList()) {
					String sourceName = net.getRow(sourceNode).get("name", String.class);
					int sourceId = nodeNameToNode.get(sourceName);
					path.add(sourceId);
					for(CyNode targetNode : net.getNodeList()) {
						String targetName = net.getRow(targetNode).get("name", String.class);
						Integer targetId = nodeNameToNode.get(targetName);
						// Fresh for each target; ids run from 0 to n-1, so n slots suffice.
						boolean visited[] = new boolean[nodeToNodeName.size()];
						backtracking(net,sourceId, sourceNode,  sourceId,targetId, path, 0,visited);
						if(cycle) {
							break;
						}
					}
					path.remove(0);
					if(cycle) {
						break;
					}
				}
				// Paths are already complete here, so this peeling loop only computes inbreeding,
				// removing parentless nodes each round to keep ancestors ahead of descendants.
				if(!cycle) {
					List<CyNode> removedNodes = new ArrayList<CyNode>();
					while (net.getNodeList().size() != 0) {
						removedNodes.clear();		
						for (CyNode node : net.getNodeList()) {
							String nodeName = net.getRow(node).get("name", String.class);
							Integer nodeId = nodeNameToNode.get(nodeName);
							if(net.getNeighborList(node, CyEdge.Type.INCOMING).size() == 0) {
								double inbreeding = 0;
								List<Integer> listNeighbours;
								listNeighbours= incoming.get(nodeId);
								if(listNeighbours.size() > 1) {
									Integer parent1Id = listNeighbours.get(0);
									Integer parent2Id = listNeighbours.get(1);
									for (Entry<Integer, List<List<Integer>>> mapParent1 : endogamyPaths.get(parent1Id).entrySet()) {
										for (Entry<Integer, List<List<Integer>>> mapParent2 : endogamyPaths.get(parent2Id).entrySet()) {
											if (mapParent1.getKey().intValue() == mapParent2.getKey().intValue() && outgoing.get(mapParent1.getKey()) >1) {
												for(List<Integer> pathPredecessorParent1 : mapParent1.getValue()) {
													for(List<Integer> pathPredecessorParent2 : mapParent2.getValue()) {
														boolean commonNode = false;
														for(int i=0; i<pathPredecessorParent1.size() && !commonNode ; i++) {
															Integer nodePathPredecessorParent1 = pathPredecessorParent1.get(i);
															for(int j=0; j<pathPredecessorParent2.size(); j++) {
																Integer nodePathPredecessorParent2 = pathPredecessorParent2.get(j);
																if (nodePathPredecessorParent1.intValue() == nodePathPredecessorParent2.intValue() && !(i==0 && j==0)) {
																	commonNode = true;
																	break;
																}
															}
														}
														if(commonNode == false) {
															inbreeding += (0.5/(Math.pow(2,(pathPredecessorParent1.size()-1))))*(1/(Math.pow(2,(pathPredecessorParent2.size()-1))))*(1+endogamyDegree.get(mapParent1.getKey()));
														}
													}

												}
											}
										}
									}
								}
								endogamyDegree.put(nodeId, inbreeding);
								removedNodes.add(node);
							}
						}		
						// If a round removes nothing while nodes remain, the remaining nodes form
						// a cycle.
						if (removedNodes.size() == 0) {
							cycle = true;
							break;
						}
						net.removeNodes(removedNodes);
					}


				}
				long estimatedTime = System.currentTimeMillis() - startTime;
				System.out.println(estimatedTime);
			}

			// Breadth first: for each ordered pair, a queue of partial paths starting at the
			// source is grown one edge at a time, and each dequeued path ending at the target is
			// recorded.
			if (method.getSelectedValue() == "Breadth First Search") {
				CyNetwork net = copyNetwork(mainNet);
				long startTime = System.currentTimeMillis();
				for(CyNode sourceNode : net.getNodeList()) {
					String sourceName = net.getRow(sourceNode).get("name", String.class);
					int sourceId = nodeNameToNode.get(sourceName);
					for(CyNode targetNode : net.getNodeList()) {
						String targetName = net.getRow(targetNode).get("name", String.class);
						Integer targetId = nodeNameToNode.get(targetName);
						Queue<List<Integer>> queue = new LinkedList<>();
						List<Integer> path = new ArrayList<Integer>();
						path.add(sourceId);
						queue.add(path);
						while (queue.size()!= 0 && !cycle) {
							path = queue.remove();
							Integer last = path.get(path.size()-1);
							// The queue is FIFO, so routes to the target come out shortest first;
							// path.size()-1 is the edge count.
							if(last.intValue() == targetId.intValue()) {
								Map<Integer,Double> targetMap = relationshipDegree.get(targetId);

								double relationshipTarget = 0;
								if(targetMap.containsKey(sourceId)) {
									relationshipTarget = targetMap.get(sourceId); 
								}
								targetMap.put(sourceId, relationshipTarget + 1/(Math.pow(2,path.size()-1)));
								relationshipDegree.put(targetId, targetMap);
								if(endogamyPaths.get(targetId).containsKey(sourceId)) {
									endogamyPaths.get(targetId).get(sourceId).add(path);
								}
								else {
									List<List<Integer>> targetPaths = new ArrayList<List<Integer>>();
									targetPaths.add(path);
									endogamyPaths.get(targetId).put(sourceId,targetPaths);
								}
							}  
							CyNode lastNode = nodeMap.get(last);
							for(CyNode child : net.getNeighborList(lastNode, CyEdge.Type.OUTGOING)) {
								String childName = net.getRow(child).get("name", String.class);
								Integer childId = nodeNameToNode.get(childName);
								// A child already on the path means the walk has gone round a
								// cycle.
								if(!isVisited(childId,path)) {
									// Each extension gets its own copy, so paths already recorded
									// are never changed later.
									List<Integer> newPath = new ArrayList<Integer>(path);
									newPath.add(childId);
									queue.add(newPath);
								}
								else{
									cycle = true;
									break;
								}
							}
						}
						if(cycle) {
							break;
						}
					}
					if(cycle) {
						break;
					}	
				}
				// The same inbreeding pass as in the depth-first branch.
				if(!cycle) {
					List<CyNode> removedNodes = new ArrayList<CyNode>();
					while (net.getNodeList().size() != 0) {
						removedNodes.clear();		
						for (CyNode node : net.getNodeList()) {
							String nodeName = net.getRow(node).get("name", String.class);
							Integer nodeId = nodeNameToNode.get(nodeName);
							if(net.getNeighborList(node, CyEdge.Type.INCOMING).size() == 0) {
								double inbreeding = 0;
								List<Integer> listNeighbours;
								listNeighbours= incoming.get(nodeId);
								if(listNeighbours.size() > 1) {
									Integer parent1Id = listNeighbours.get(0);
									Integer parent2Id = listNeighbours.get(1);
									for (Entry<Integer, List<List<Integer>>> mapParent1 : endogamyPaths.get(parent1Id).entrySet()) {
										for (Entry<Integer, List<List<Integer>>> mapParent2 : endogamyPaths.get(parent2Id).entrySet()) {
											if (mapParent1.getKey().intValue() == mapParent2.getKey().intValue() && outgoing.get(mapParent1.getKey()) >1) {
												for(List<Integer> pathPredecessorParent1 : mapParent1.getValue()) {
													for(List<Integer> pathPredecessorParent2 : mapParent2.getValue()) {
														boolean commonNode = false;
														for(int i=0; i<pathPredecessorParent1.size() && !commonNode ; i++) {
															Integer nodePathPredecessorParent1 = pathPredecessorParent1.get(i);
															for(int j=0; j<pathPredecessorParent2.size(); j++) {
																Integer nodePathPredecessorParent2 = pathPredecessorParent2.get(j);
																if (nodePathPredecessorParent1.intValue() == nodePathPredecessorParent2.intValue() && !(i==0 && j==0)) {
																	commonNode = true;
																	break;
																}
															}
														}
														if(commonNode == false) {
															inbreeding += (0.5/(Math.pow(2,(pathPredecessorParent1.size()-1))))*(1/(Math.pow(2,(pathPredecessorParent2.size()-1))))*(1+endogamyDegree.get(mapParent1.getKey()));
														}
													}

												}
											}
										}
									}
								}
								endogamyDegree.put(nodeId, inbreeding);
								removedNodes.add(node);
							}
						}		
						net.removeNodes(removedNodes);
					}


				}
				long estimatedTime = System.currentTimeMillis() - startTime;
				System.out.println(estimatedTime);
			}

			if(cycle) {
				writer.write("The selected network cointains a cycle. An ancestor cannot also be a descendant.");
			}
			else {	
				writeToFile(writer);
			}
		}
		else {
			writer.write("You have not selected a network. Please, select one");
		}
		}
	}

	/**
	 * Scans the path for id x, comparing values with intValue rather than Integer identity.
	 */
	boolean isVisited(Integer x, List<Integer> path){
		boolean visited = false;
		for(int i=0; i<path.size(); i++){
			if(path.get(i).intValue() == x.intValue()) {
				visited = true;
				break;
			}
		}
		return visited;
	}

	// Enumerates every path from sourceId to targetId, recording relationship degree and paths at the target
	void backtracking(CyNetwork net,Integer sourceId, CyNode childNode, Integer childId,Integer targetId, List<Integer> path, int level,boolean[] visited){

		// visited marks only the current path: it is set on entry and cleared at the end, so other
		// routes may still pass through the same node.
		visited[childId] = true;
		if (childId.intValue() != targetId.intValue()){
			// level is now both the edge count so far and the index the next child takes in path,
			// so path.remove(level) undoes exactly that child's add.
			level++;
			for(CyNode child : net.getNeighborList(childNode, CyEdge.Type.OUTGOING)) {
				String childName = net.getRow(child).get("name", String.class);
				int newChildId = nodeNameToNode.get(childName);
				if(!visited[newChildId] && !cycle){
					path.add(newChildId);
					backtracking(net,sourceId, child,  newChildId, targetId, path, level,visited);  
					path.remove(level);
				}
				else {
					// Also reached when cycle is already set, which unwinds the remaining calls
					// without further work.
					cycle = true;
					break;
				} 
			}
		} 
		else {
			// Reaching the target ends this route: 1/2^level is added for its level edges, and a
			// copy of the path is stored because the buffer keeps changing. When source equals
			// target, level 0 adds 1.0 and the path [source].
			Map<Integer,Double> targetMap = relationshipDegree.get(targetId);
			double relationshipTarget = 0;
			if(targetMap.containsKey(sourceId)) {
				relationshipTarget = targetMap.get(sourceId); 
			}
			targetMap.put(sourceId, relationshipTarget + 1/(Math.pow(2,level)));
			relationshipDegree.put(targetId, targetMap);
			List<Integer> finalPath = new ArrayList<Integer>(path);
			if(endogamyPaths.get(targetId).containsKey(sourceId)) {
				endogamyPaths.get(targetId).get(sourceId).add(finalPath);
			}
			else {
				List<List<Integer>> targetPaths = new ArrayList<List<Integer>>();
				targetPaths.add(finalPath);
				endogamyPaths.get(targetId).put(sourceId,targetPaths);
			}
		}
		visited[childId] = false;
	}
	/**
	 * Builds an id-keyed copy that uses the source network's save policy. Ids are given in
	 * node-list order from 0, each shared map gets an empty or zero entry per id, and only
	 * directed edges outside the two skipped interaction types are copied, filling incoming and
	 * outgoing along the way.
	 */
	CyNetwork copyNetwork(CyNetwork mainNet) {

		CyNetwork backup = cyNetworkFactoryServiceRef.createNetwork(mainNet.getSavePolicy());

		int i=0;
		for (CyNode node : mainNet.getNodeList()) {

			String name = mainNet.getRow(node).get("name", String.class);
			CyNode newNode = backup.addNode();
			backup.getRow(newNode).set("name", name); 

			nodeMap.put(i,newNode);
			relationshipDegree.put(i,new HashMap<Integer,Double>());
			endogamyDegree.put(i,0.0);
			incoming.put(i,new ArrayList<Integer>());
			outgoing.put(i,0);
			endogamyPaths.put(i, new HashMap<Integer,List<List<Integer>>>());
			nodeNameToNode.put(name, i);
			nodeToNodeName.put(i,name);


			i++;  

		}

		for (CyEdge edge : mainNet.getEdgeList()) { 
			if (edge.isDirected()) {
				String interaction = mainNet.getRow(edge).get("interaction", String.class);
				// "Offspring" and "Mating" edges are not copied
				if (!(interaction.equals("Offspring") || interaction.equals("Mating"))) {

					String name1 = mainNet.getRow(edge.getSource()).get("name", String.class);
					String name2 = mainNet.getRow(edge.getTarget()).get("name", String.class);
					// Endpoints are found by name, so they resolve to ids assigned in the loop
					// above.
					int parent = nodeNameToNode.get(name1);
					int child = nodeNameToNode.get(name2);
					incoming.get(child).add(parent);
					outgoing.put(parent, outgoing.get(parent)+1);
					backup.addEdge(nodeMap.get(parent) , nodeMap.get(child), true);
				}
			}
		}
		return backup;
	}

	/**
	 * Writes a square CSV: a header row starting with an empty cell, then one row per id. Rows and
	 * columns both iterate the same unchanged map, so they come out in the same order.
	 */
	void writeToFile(BufferedWriter writer) throws Exception {


		for (Entry<Integer,Map<Integer,Double>> node : relationshipDegree.entrySet()) {
			writer.write( "," + nodeToNodeName.get(node.getKey()));
		}        

		writer.newLine();


		for (Entry<Integer,Map<Integer,Double>> row : relationshipDegree.entrySet()) {

			writer.write( nodeToNodeName.get(row.getKey()));

			Map<Integer, Double> relationshipsPerNode = row.getValue();

			for (Entry<Integer,Map<Integer,Double>> column : relationshipDegree.entrySet()) {
				double relationship = 0;
				if (row.getKey().intValue() == column.getKey().intValue()) {
					// Diagonal entry: 1 plus the node's inbreeding coefficient.
					double inbreeding = 1 + endogamyDegree.get(row.getKey());
					writer.write( ", " + inbreeding);
				}
				else {

					// Degrees are stored only at the descendant, keyed by ancestor, so whichever
					// side holds the other is used; pairs where neither does, such as siblings,
					// get 0.
					if (column.getValue().containsKey(row.getKey())) {
						relationship = (column.getValue()).get(row.getKey());
					}
					else {
						if (relationshipsPerNode.containsKey(column.getKey())) {
							relationship = relationshipsPerNode.get(column.getKey());
						}
					}
					writer.write( "," + relationship);
				}
			}
			writer.newLine();
		}

	}


}
