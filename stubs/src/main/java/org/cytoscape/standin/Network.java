// Stand-in for Cytoscape (stubs/): an in-memory network with its node, edge and network tables.
package org.cytoscape.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import org.cytoscape.model.CyColumn;
import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyIdentifiable;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.CyRow;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.SavePolicy;

public class Network implements CyNetwork {
	private static final AtomicLong SUIDS = new AtomicLong(1);

	private final Long suid = SUIDS.getAndIncrement();
	private final SavePolicy policy;
	private final Map<Long, CyNode> nodes = new LinkedHashMap<Long, CyNode>();
	private final Map<Long, CyEdge> edges = new LinkedHashMap<Long, CyEdge>();
	final Table nodeTable = new Table();
	final Table edgeTable = new Table();
	final Table networkTable = new Table();
	/** Told of each node whose row changed, so that the views can apply their style again. */
	final List<Consumer<CyNode>> nodeRowListeners = new ArrayList<Consumer<CyNode>>();

	public Network(SavePolicy policy) {
		this.policy = policy;
		nodeTable.changed = suid -> nodeRowListeners.forEach(l -> l.accept(nodes.get(suid)));
		edgeTable.createColumn("interaction", String.class, false);
		networkTable.addRow(suid);
	}

	public Long getSUID() {
		return suid;
	}

	public CyNode addNode() {
		Node node = new Node();
		nodes.put(node.getSUID(), node);
		nodeTable.addRow(node.getSUID());
		return node;
	}

	/**
	 * No check is made that source and target belong to this network, unlike Cytoscape, which
	 * throws IllegalArgumentException for a node from elsewhere.
	 */
	public CyEdge addEdge(CyNode source, CyNode target, boolean directed) {
		Edge edge = new Edge(source, target, directed);
		edges.put(edge.getSUID(), edge);
		edgeTable.addRow(edge.getSUID());
		return edge;
	}

	public List<CyNode> getNodeList() {
		return new ArrayList<CyNode>(nodes.values());
	}

	public List<CyEdge> getEdgeList() {
		return new ArrayList<CyEdge>(edges.values());
	}

	public int getNodeCount() {
		return nodes.size();
	}

	public CyNode getNode(long suid) {
		return nodes.get(suid);
	}

	public CyEdge getEdge(long suid) {
		return edges.get(suid);
	}

	public List<CyNode> getNeighborList(CyNode node, CyEdge.Type type) {
		List<CyNode> neighbours = new ArrayList<CyNode>();
		for (CyEdge edge : getAdjacentEdgeList(node, type)) {
			neighbours.add(edge.getSource() == node ? edge.getTarget() : edge.getSource());
		}
		return neighbours;
	}

	public List<CyEdge> getAdjacentEdgeList(CyNode node, CyEdge.Type type) {
		List<CyEdge> adjacent = new ArrayList<CyEdge>();
		for (CyEdge edge : edges.values()) {
			boolean in = edge.getTarget() == node, out = edge.getSource() == node;
			if (type == CyEdge.Type.ANY ? in || out : edge.isDirected() && (type == CyEdge.Type.INCOMING ? in : out)) {
				adjacent.add(edge);
			}
		}
		return adjacent;
	}

	public Iterable<CyEdge> getAdjacentEdgeIterable(CyNode node, CyEdge.Type type) {
		return getAdjacentEdgeList(node, type);
	}

	public boolean removeNodes(Collection<CyNode> removed) {
		for (CyNode node : removed) {
			for (CyEdge edge : getAdjacentEdgeList(node, CyEdge.Type.ANY)) {
				edges.remove(edge.getSUID());
				edgeTable.rows.remove(edge.getSUID());
			}
			nodes.remove(node.getSUID());
			nodeTable.rows.remove(node.getSUID());
		}
		return !removed.isEmpty();
	}

	public CyRow getRow(CyIdentifiable entry) {
		return table(entry instanceof CyNode ? CyNode.class : entry instanceof CyEdge ? CyEdge.class : CyNetwork.class).getRow(entry.getSUID());
	}

	public CyTable getDefaultNodeTable() {
		return nodeTable;
	}

	/**
	 * The namespace is ignored in this stub, so shared, local and hidden lookups all give the same
	 * table, whereas Cytoscape keeps a separate table for each namespace.
	 */
	public CyTable getTable(Class<? extends CyIdentifiable> type, String namespace) {
		return table(type);
	}

	private Table table(Class<?> type) {
		return type == CyNode.class ? nodeTable : type == CyEdge.class ? edgeTable : networkTable;
	}

	public SavePolicy getSavePolicy() {
		return policy;
	}

	static class Node implements CyNode {
		private final Long suid = SUIDS.getAndIncrement();

		public Long getSUID() {
			return suid;
		}
	}

	static class Edge implements CyEdge {
		private final Long suid = SUIDS.getAndIncrement();
		private final CyNode source, target;
		private final boolean directed;

		Edge(CyNode source, CyNode target, boolean directed) {
			this.source = source;
			this.target = target;
			this.directed = directed;
		}

		public Long getSUID() {
			return suid;
		}

		public CyNode getSource() {
			return source;
		}

		public CyNode getTarget() {
			return target;
		}

		public boolean isDirected() {
			return directed;
		}
	}

	static class Column implements CyColumn {
		final String name;
		final Class<?> type;

		Column(String name, Class<?> type) {
			this.name = name;
			this.type = type;
		}
	}

	static class Table implements CyTable {
		final Map<String, Column> columns = new LinkedHashMap<String, Column>();
		final Map<Long, Row> rows = new LinkedHashMap<Long, Row>();
		Consumer<Long> changed;

		Table() {
			createColumn("SUID", Long.class, true);
			createColumn(CyNetwork.NAME, String.class, false);
			createColumn("shared name", String.class, false);
			createColumn("selected", Boolean.class, false);
		}

		void addRow(Long suid) {
			Row row = new Row(this, suid);
			rows.put(suid, row);
			row.values.put("SUID", suid);
			row.values.put("selected", false);
		}

		public CyRow getRow(Object primaryKey) {
			return rows.get(primaryKey);
		}

		public List<CyRow> getAllRows() {
			return new ArrayList<CyRow>(rows.values());
		}

		public CyColumn getColumn(String name) {
			return columns.get(name);
		}

		public <T> void createColumn(String name, Class<? extends T> type, boolean immutable) {
			add(new Column(name, type));
		}

		public <T> void createListColumn(String name, Class<T> elementType, boolean immutable) {
			add(new Column(name, List.class));
		}

		/**
		 * Names are compared case-sensitively here, so "Name" and "name" can both be made;
		 * Cytoscape's tables reject a column whose name differs from an existing one only in case.
		 */
		void add(Column column) {
			if (columns.containsKey(column.name)) {
				throw new IllegalArgumentException("column already exists: " + column.name);
			}
			columns.put(column.name, column);
		}

		public int getRowCount() {
			return rows.size();
		}
	}

	static class Row implements CyRow {
		private final Table table;
		private final Long suid;
		final Map<String, Object> values = new LinkedHashMap<String, Object>();

		Row(Table table, Long suid) {
			this.table = table;
			this.suid = suid;
		}

		public <T> T get(String column, Class<? extends T> type) {
			return type.cast(values.get(column));
		}

		public <T> void set(String column, T value) {
			Column c = table.columns.get(column);
			if (c == null) {
				throw new IllegalArgumentException("no column " + column);
			}
			if (value != null && !c.type.isInstance(value)) {
				throw new IllegalArgumentException(column + " holds " + c.type.getSimpleName() + ", not " + value.getClass().getSimpleName());
			}
			values.put(column, value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
			String shared = (String) values.get("shared name");
			if (column.equals(CyNetwork.NAME) && (shared == null || shared.isEmpty())) {
				values.put("shared name", value);
			}
			if (table.changed != null) {
				table.changed.accept(suid);
			}
		}

		@SuppressWarnings("unchecked")
		public <T> List<T> getList(String column, Class<T> elementType) {
			return (List<T>) values.get(column);
		}

		public Map<String, Object> getAllValues() {
			Map<String, Object> all = new LinkedHashMap<String, Object>();
			for (String column : table.columns.keySet()) {
				all.put(column, values.get(column));
			}
			return all;
		}
	}
}
