/*
 * Finds, for a fixed group size from one to twelve, the group of phages whose combined
 * neighbouring bacteria in edgeList are the most. Each searchK method walks every K-element
 * combination of the phages list in index order with nested loops. It keeps the current
 * combination in a local list that gains one phage per loop level and loses it again at the end of
 * that level's body. For each combination it asks union for the distinct bacteria, and on a
 * strictly larger count it overwrites the caller's phageSet and bestBacteria lists in place, which
 * is how results come back. A search ends early once a new best has exactly maxBacterias bacteria.
 */
package org.cytoscape.sample.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;

/**
 * The search methods only read these fields, so one instance can run several searches, each
 * writing only to the lists it is handed.
 */
public class ExhaustiveSearch {

	// The list of phages and bacterias of the network.
	private CyNetwork network;
	/**
	 * Candidate phages. Their order fixes the order in which combinations are tried, and so which
	 * of several equally good groups wins, since only a strictly larger union replaces the best.
	 */
	private List<CyNode> phages;
	private List<CyNode> bacterias;
	/**
	 * Maps each phage to its neighbouring bacteria. union looks up every phage of a combination
	 * here, so each phage in phages needs an entry.
	 */
	private Map<CyNode, List<CyNode>> edgeList;
	/**
	 * Target count for an early stop: once a newly found best union has exactly this many
	 * bacteria, no later combination is tried.
	 */
	private int maxBacterias;

	/**
	 * Stores the references as given, so later changes the caller makes to these lists or the map
	 * are seen by the searches.
	 */
	public ExhaustiveSearch(CyNetwork network, List<CyNode> phages, List<CyNode> bacterias,
			Map<CyNode, List<CyNode>> edgeList, int maxBacterias) {
		this.network = network;
		this.phages = phages;
		this.bacterias = bacterias;
		this.edgeList = edgeList;
		this.maxBacterias = maxBacterias;
	}

	/*
	 * We traverse the phage's neighbors to find the set of bacterias Useful for
	 * computing the union of a set of phages. The parameter aux says which
	 * phages we will take into account
	 */
	ArrayList<CyNode> union(ArrayList<CyNode> aux) {
		// Bacteria keep first-seen order: phages in aux order, and within each phage its edgeList
		// order. Example: aux [A,B] with A->[x,y] and B->[y,z] gives [x,y,z], size 3.
		ArrayList<CyNode> bacteriasUnion = new ArrayList<>();

		for (int i = 0; i < aux.size(); i++) {
			CyNode phage = aux.get(i);
			// A phage with no entry yields null here, and the size() call below then throws
			// NullPointerException. An empty neighbour list just adds nothing.
			List<CyNode> neighbouringBacterias = edgeList.get(phage);
			for (int j = 0; j < neighbouringBacterias.size(); j++) {
				// This linear contains check drops bacteria shared between phages, so one union
				// costs roughly the total number of neighbours times the size of the result.
				if (!bacteriasUnion.contains(neighbouringBacterias.get(j)))
					bacteriasUnion.add(neighbouringBacterias.get(j));
			}
		}

		return bacteriasUnion;
	}

	/**
	 * Single-phage case: tries each phage alone. The current size of bestBacteria is the bar to
	 * beat, so a non-empty list passed in is only replaced by a strictly larger union.
	 */
	void search1(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size(); i++) {
			aux.add(phages.get(i));
			bacteriaSet = union(aux);

			// The comparison is strict, so ties keep the earlier combination. When bestBacteria
			// starts empty, a phage with no neighbours never becomes the best.
			if (bacteriaSet.size() > bestBacteria.size()) {
				// Both out-lists are cleared before they are refilled, so together they always
				// describe one and the same combination.
				phageSet.clear();
				bestBacteria.clear();
				phageSet.add(phages.get(i));

				for (int p = 0; p < bacteriaSet.size(); p++) {
					bestBacteria.add(bacteriaSet.get(p));
				}

				// The early exit is checked only right after an improvement, and it needs exact
				// equality with maxBacterias. Without that, every phage is tried.
				if (bestBacteria.size() == maxBacterias)
					return;
			}

			// Empties aux so that it holds only the next phage on the following pass.
			aux.remove(0);
		}
	}

	/**
	 * Pair case: i picks the first phage and j every later one, so each unordered pair is tried
	 * once, which gives C(n,2) unions for n phages.
	 */
	void search2(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		// The bound n-1 leaves room for j. With fewer than two phages the body never runs, and the
		// out-lists stay as passed in.
		for (int i = 0; i < phages.size() - 1; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size(); j++) {
				aux.add(phages.get(j));
				// Trace with four phages: the pairs come as (0,1), (0,2), (0,3), (1,2), (1,3),
				// (2,3), which is six unions, and each time aux holds exactly those two phages.
				bacteriaSet = union(aux);

				if (bacteriaSet.size() > bestBacteria.size()) {
					phageSet.clear();
					bestBacteria.clear();
					phageSet.add(phages.get(i));
					phageSet.add(phages.get(j));

					for (int p = 0; p < bacteriaSet.size(); p++) {
						bestBacteria.add(bacteriaSet.get(p));
					}

					if (bestBacteria.size() == maxBacterias)
						return;
				}

				// The int literal selects ArrayList.remove(int index). It drops position 1, which
				// is the phage j added, so the next j starts again from [phages[i]].
				aux.remove(1);
			}
			// Pops phages[i], so aux is empty when the next i is added.
			aux.remove(0);
		}
	}

	/**
	 * Triple case. Each loop level adds its phage at the start of its body and removes the same
	 * index at the end, so aux always holds exactly the current i, j and k in order.
	 */
	void search3(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		// Each index stops short of n by the number of deeper levels. With n=4 the combinations
		// are (0,1,2), (0,1,3), (0,2,3) and (1,2,3); with n<3 nothing runs.
		for (int i = 0; i < phages.size() - 2; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 1; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size(); k++) {
					aux.add(phages.get(k));
					bacteriaSet = union(aux);

					if (bacteriaSet.size() > bestBacteria.size()) {
						phageSet.clear();
						bestBacteria.clear();
						phageSet.add(phages.get(i));
						phageSet.add(phages.get(j));
						phageSet.add(phages.get(k));

						for (int p = 0; p < bacteriaSet.size(); p++) {
							bestBacteria.add(bacteriaSet.get(p));
						}

						if (bestBacteria.size() == maxBacterias)
							return;
					}

					// The removal index must equal the level's depth; otherwise a stale phage
					// would stay in later unions.
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Four-phage case. There are C(n,4) unions, for example 210 for 10 phages.
	 */
	void search4(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		// The bound n-3 keeps three later phages available for j, k and l.
		for (int i = 0; i < phages.size() - 3; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 2; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 1; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size(); l++) {
						aux.add(phages.get(l));
						bacteriaSet = union(aux);

						if (bacteriaSet.size() > bestBacteria.size()) {
							phageSet.clear();
							bestBacteria.clear();
							phageSet.add(phages.get(i));
							phageSet.add(phages.get(j));
							phageSet.add(phages.get(k));
							phageSet.add(phages.get(l));

							for (int p = 0; p < bacteriaSet.size(); p++) {
								bestBacteria.add(bacteriaSet.get(p));
							}

							if (bestBacteria.size() == maxBacterias)
								return;
						}

						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Five-phage case. With 10 phages this means C(10,5)=252 unions, unless the maxBacterias exit
	 * fires first.
	 */
	void search5(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 4; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 3; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 2; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 1; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size(); m++) {
							aux.add(phages.get(m));
							bacteriaSet = union(aux);

							if (bacteriaSet.size() > bestBacteria.size()) {
								phageSet.clear();
								bestBacteria.clear();
								phageSet.add(phages.get(i));
								phageSet.add(phages.get(j));
								phageSet.add(phages.get(k));
								phageSet.add(phages.get(l));
								phageSet.add(phages.get(m));

								for (int p = 0; p < bacteriaSet.size(); p++) {
									bestBacteria.add(bacteriaSet.get(p));
								}

								if (bestBacteria.size() == maxBacterias)
									return;
							}

							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Six-phage case. Each extra level multiplies the work, and every union is rebuilt from
	 * scratch: 20 phages give C(20,6)=38760 unions.
	 */
	void search6(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 5; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 4; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 3; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 2; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 1; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size(); n++) {
								aux.add(phages.get(n));
								bacteriaSet = union(aux);

								if (bacteriaSet.size() > bestBacteria.size()) {
									phageSet.clear();
									bestBacteria.clear();
									phageSet.add(phages.get(i));
									phageSet.add(phages.get(j));
									phageSet.add(phages.get(k));
									phageSet.add(phages.get(l));
									phageSet.add(phages.get(m));
									phageSet.add(phages.get(n));

									for (int p = 0; p < bacteriaSet.size(); p++) {
										bestBacteria.add(bacteriaSet.get(p));
									}

									if (bestBacteria.size() == maxBacterias)
										return;
								}

								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Seven-phage case. phageSet is rebuilt from the loop indices i to o, not copied from aux.
	 */
	void search7(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 6; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 5; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 4; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 3; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 2; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size() - 1; n++) {
								aux.add(phages.get(n));
								for (int o = n + 1; o < phages.size(); o++) {
									aux.add(phages.get(o));
									bacteriaSet = union(aux);

									if (bacteriaSet.size() > bestBacteria.size()) {
										phageSet.clear();
										bestBacteria.clear();
										phageSet.add(phages.get(i));
										phageSet.add(phages.get(j));
										phageSet.add(phages.get(k));
										phageSet.add(phages.get(l));
										phageSet.add(phages.get(m));
										phageSet.add(phages.get(n));
										phageSet.add(phages.get(o));

										for (int p = 0; p < bacteriaSet.size(); p++) {
											bestBacteria.add(bacteriaSet.get(p));
										}

										if (bestBacteria.size() == maxBacterias)
											return;
									}

									aux.remove(6);
								}
								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	void search8(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 7; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 6; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 5; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 4; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 3; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size() - 2; n++) {
								aux.add(phages.get(n));
								for (int o = n + 1; o < phages.size() - 1; o++) {
									aux.add(phages.get(o));
									for (int p = o + 1; p < phages.size(); p++) {
										aux.add(phages.get(p));
										bacteriaSet = union(aux);

										if (bacteriaSet.size() > bestBacteria.size()) {
											phageSet.clear();
											bestBacteria.clear();
											phageSet.add(phages.get(i));
											phageSet.add(phages.get(j));
											phageSet.add(phages.get(k));
											phageSet.add(phages.get(l));
											phageSet.add(phages.get(m));
											phageSet.add(phages.get(n));
											phageSet.add(phages.get(o));
											phageSet.add(phages.get(p));

											// r counts the copy here because p already holds the
											// eighth phage index.
											for (int r = 0; r < bacteriaSet.size(); r++) {
												bestBacteria.add(bacteriaSet.get(r));
											}

											if (bestBacteria.size() == maxBacterias)
												return;
										}

										aux.remove(7);
									}
									aux.remove(6);
								}
								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Nine-phage case. Nothing runs unless there are at least nine phages, since i must stay below
	 * n-8.
	 */
	void search9(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 8; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 7; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 6; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 5; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 4; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size() - 3; n++) {
								aux.add(phages.get(n));
								for (int o = n + 1; o < phages.size() - 2; o++) {
									aux.add(phages.get(o));
									for (int p = o + 1; p < phages.size() - 1; p++) {
										aux.add(phages.get(p));
										for (int q = p + 1; q < phages.size(); q++) {
											aux.add(phages.get(q));
											bacteriaSet = union(aux);

											if (bacteriaSet.size() > bestBacteria.size()) {
												phageSet.clear();
												bestBacteria.clear();
												phageSet.add(phages.get(i));
												phageSet.add(phages.get(j));
												phageSet.add(phages.get(k));
												phageSet.add(phages.get(l));
												phageSet.add(phages.get(m));
												phageSet.add(phages.get(n));
												phageSet.add(phages.get(o));
												phageSet.add(phages.get(p));
												phageSet.add(phages.get(q));

												for (int r = 0; r < bacteriaSet.size(); r++) {
													bestBacteria.add(bacteriaSet.get(r));
												}

												if (bestBacteria.size() == maxBacterias)
													return;
											}

											aux.remove(8);
										}
										aux.remove(7);
									}
									aux.remove(6);
								}
								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Ten-phage case. With exactly ten phages each bound allows one value, so a single union
	 * covers all of them.
	 */
	void search10(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 9; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 8; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 7; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 6; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 5; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size() - 4; n++) {
								aux.add(phages.get(n));
								for (int o = n + 1; o < phages.size() - 3; o++) {
									aux.add(phages.get(o));
									for (int p = o + 1; p < phages.size() - 2; p++) {
										aux.add(phages.get(p));
										for (int q = p + 1; q < phages.size() - 1; q++) {
											aux.add(phages.get(q));
											for (int r = q + 1; r < phages.size(); r++) {
												aux.add(phages.get(r));
												bacteriaSet = union(aux);

												if (bacteriaSet.size() > bestBacteria.size()) {
													phageSet.clear();
													bestBacteria.clear();
													phageSet.add(phages.get(i));
													phageSet.add(phages.get(j));
													phageSet.add(phages.get(k));
													phageSet.add(phages.get(l));
													phageSet.add(phages.get(m));
													phageSet.add(phages.get(n));
													phageSet.add(phages.get(o));
													phageSet.add(phages.get(p));
													phageSet.add(phages.get(q));
													phageSet.add(phages.get(r));

													// s counts the copy because r is the tenth phage
													// index.
													for (int s = 0; s < bacteriaSet.size(); s++) {
														bestBacteria.add(bacteriaSet.get(s));
													}

													if (bestBacteria.size() == maxBacterias)
														return;
												}

												aux.remove(9);
											}
											aux.remove(8);
										}
										aux.remove(7);
									}
									aux.remove(6);
								}
								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Eleven-phage case. An early return leaves aux partly filled, which has no effect because aux
	 * is a local list created for each call.
	 */
	void search11(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 10; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 9; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 8; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 7; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 6; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size() - 5; n++) {
								aux.add(phages.get(n));
								for (int o = n + 1; o < phages.size() - 4; o++) {
									aux.add(phages.get(o));
									for (int p = o + 1; p < phages.size() - 3; p++) {
										aux.add(phages.get(p));
										for (int q = p + 1; q < phages.size() - 2; q++) {
											aux.add(phages.get(q));
											for (int r = q + 1; r < phages.size() - 1; r++) {
												aux.add(phages.get(r));
												for (int s = r + 1; s < phages.size(); s++) {
													aux.add(phages.get(s));
													bacteriaSet = union(aux);

													if (bacteriaSet.size() > bestBacteria.size()) {
														phageSet.clear();
														bestBacteria.clear();
														phageSet.add(phages.get(i));
														phageSet.add(phages.get(j));
														phageSet.add(phages.get(k));
														phageSet.add(phages.get(l));
														phageSet.add(phages.get(m));
														phageSet.add(phages.get(n));
														phageSet.add(phages.get(o));
														phageSet.add(phages.get(p));
														phageSet.add(phages.get(q));
														phageSet.add(phages.get(r));
														phageSet.add(phages.get(s));

														// u counts the copy because s is taken by the
														// eleventh phage index.
														for (int u = 0; u < bacteriaSet.size(); u++) {
															bestBacteria.add(bacteriaSet.get(u));
														}

														if (bestBacteria.size() == maxBacterias)
															return;
													}

													aux.remove(10);
												}
												aux.remove(9);
											}
											aux.remove(8);
										}
										aux.remove(7);
									}
									aux.remove(6);
								}
								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			aux.remove(0);
		}
	}

	/**
	 * Twelve-phage case, the largest size handled. The outer loop needs at least twelve phages,
	 * and the number of unions grows as C(n,12): 24 phages already give 2704156.
	 */
	void search12(List<CyNode> phageSet, List<CyNode> bestBacteria) {
		List<CyNode> bacteriaSet = null;
		ArrayList<CyNode> aux = new ArrayList<CyNode>();

		for (int i = 0; i < phages.size() - 11; i++) {
			aux.add(phages.get(i));
			for (int j = i + 1; j < phages.size() - 10; j++) {
				aux.add(phages.get(j));
				for (int k = j + 1; k < phages.size() - 9; k++) {
					aux.add(phages.get(k));
					for (int l = k + 1; l < phages.size() - 8; l++) {
						aux.add(phages.get(l));
						for (int m = l + 1; m < phages.size() - 7; m++) {
							aux.add(phages.get(m));
							for (int n = m + 1; n < phages.size() - 6; n++) {
								aux.add(phages.get(n));
								for (int o = n + 1; o < phages.size() - 5; o++) {
									aux.add(phages.get(o));
									for (int p = o + 1; p < phages.size() - 4; p++) {
										aux.add(phages.get(p));
										for (int q = p + 1; q < phages.size() - 3; q++) {
											aux.add(phages.get(q));
											for (int r = q + 1; r < phages.size() - 2; r++) {
												aux.add(phages.get(r));
												for (int s = r + 1; s < phages.size() - 1; s++) {
													aux.add(phages.get(s));
													for (int t = s + 1; t < phages.size(); t++) {
														aux.add(phages.get(t));
														bacteriaSet = union(aux);

														if (bacteriaSet.size() > bestBacteria.size()) {
															phageSet.clear();
															bestBacteria.clear();
															phageSet.add(phages.get(i));
															phageSet.add(phages.get(j));
															phageSet.add(phages.get(k));
															phageSet.add(phages.get(l));
															phageSet.add(phages.get(m));
															phageSet.add(phages.get(n));
															phageSet.add(phages.get(o));
															phageSet.add(phages.get(p));
															phageSet.add(phages.get(q));
															phageSet.add(phages.get(r));
															phageSet.add(phages.get(s));
															phageSet.add(phages.get(t));

															for (int u = 0; u < bacteriaSet.size(); u++) {
																bestBacteria.add(bacteriaSet.get(u));
															}

															if (bestBacteria.size() == maxBacterias)
																return;
														}

														// Pops the twelfth phage. The removals that follow
														// unwind indices 10 down to 0 as each enclosing loop
														// finishes.
														aux.remove(11);
													}
													aux.remove(10);
												}
												aux.remove(9);
											}
											aux.remove(8);
										}
										aux.remove(7);
									}
									aux.remove(6);
								}
								aux.remove(5);
							}
							aux.remove(4);
						}
						aux.remove(3);
					}
					aux.remove(2);
				}
				aux.remove(1);
			}
			// After the last i, aux is empty again. If no combination beat the starting
			// bestBacteria, both out-lists are left exactly as the caller passed them.
			aux.remove(0);
		}
	}

}
