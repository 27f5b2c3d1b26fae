// Stand-in for Cytoscape (stubs/): starts Felix and registers the host's services, all held in memory by this one object.
package org.cytoscape.standin;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.apache.felix.framework.Felix;
import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.application.swing.CyMenuItem;
import org.cytoscape.application.swing.CyNodeViewContextMenuFactory;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.application.swing.CytoPanel;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.application.swing.CytoPanelState;
import org.cytoscape.event.CyEventHelper;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.SavePolicy;
import org.cytoscape.session.CyNetworkNaming;
import org.cytoscape.task.create.CloneNetworkTaskFactory;
import org.cytoscape.task.read.LoadVizmapFileTaskFactory;
import org.cytoscape.view.layout.CyLayoutAlgorithm;
import org.cytoscape.view.layout.CyLayoutAlgorithmManager;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.CyNetworkViewFactory;
import org.cytoscape.view.model.CyNetworkViewManager;
import org.cytoscape.view.model.View;
import org.cytoscape.view.vizmap.VisualMappingManager;
import org.cytoscape.view.vizmap.VisualStyle;
import org.cytoscape.view.vizmap.VisualStyleFactory;
import org.cytoscape.work.AbstractTask;
import org.cytoscape.work.Task;
import org.cytoscape.work.TaskIterator;
import org.cytoscape.work.TaskManager;
import org.cytoscape.work.TaskMonitor;
import org.cytoscape.work.Tunable;
import org.cytoscape.work.util.ListSingleSelection;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceReference;

public class Host implements CyNetworkManager, CyNetworkNaming, CyNetworkFactory, CyApplicationManager, CyNetworkViewFactory,
		CyNetworkViewManager, CyEventHelper, CloneNetworkTaskFactory, LoadVizmapFileTaskFactory, CyLayoutAlgorithmManager,
		VisualMappingManager, VisualStyleFactory, TaskManager, CySwingApplication {
	private static final String PACKAGES = "org.cytoscape.application,org.cytoscape.application.swing,org.cytoscape.event,"
			+ "org.cytoscape.model,org.cytoscape.service.util,org.cytoscape.session,org.cytoscape.task.create,org.cytoscape.task.read,"
			+ "org.cytoscape.view.layout,org.cytoscape.view.model,org.cytoscape.view.presentation.property,org.cytoscape.view.vizmap,"
			+ "org.cytoscape.work,org.cytoscape.work.util";

	public final BundleContext context;
	public final West west = new West();
	private final Set<CyNetwork> networks = new LinkedHashSet<CyNetwork>();
	private final List<CyNetworkView> views = new ArrayList<CyNetworkView>();
	private final Style defaultStyle = new Style("default");
	private final Set<VisualStyle> styles = new LinkedHashSet<VisualStyle>(Collections.singleton(defaultStyle));
	private final Map<CyNetworkView, VisualStyle> viewStyles = new HashMap<CyNetworkView, VisualStyle>();
	private final List<CyLayoutAlgorithm> layouts = Collections.singletonList(new TreeLayout());
	private VisualStyle currentStyle = defaultStyle;
	private CyNetwork currentNetwork;
	private CyNetworkView currentView;

	private Host(BundleContext context) throws InvalidSyntaxException {
		this.context = context;
		context.addServiceListener(event -> {
			if (event.getType() == ServiceEvent.REGISTERED) {
				CytoPanelComponent component = (CytoPanelComponent) context.getService(event.getServiceReference());
				west.tabs.addTab(component.getTitle(), component.getIcon(), component.getComponent());
			}
		}, "(" + Constants.OBJECTCLASS + "=" + CytoPanelComponent.class.getName() + ")");
		List<String> names = new ArrayList<String>();
		for (Class<?> type : getClass().getInterfaces()) {
			names.add(type.getName());
		}
		context.registerService(names.toArray(new String[0]), this, null);
	}

	/** Starts Felix, exporting the stand-in's API packages, and registers the host's services in it. */
	public static Host start() throws Exception {
		Map<String, Object> config = new HashMap<String, Object>();
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, PACKAGES);
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Felix felix = new Felix(config);
		felix.start();
		return new Host(felix.getBundleContext());
	}

	public void install(File bundleJar) throws Exception {
		context.installBundle(bundleJar.toURI().toString()).start();
	}

	/** The services registered under a type, with their properties. */
	public <S> Map<S, ServiceReference<S>> services(Class<S> type) {
		Map<S, ServiceReference<S>> services = new LinkedHashMap<S, ServiceReference<S>>();
		try {
			for (ServiceReference<S> reference : context.getServiceReferences(type, null)) {
				services.put(context.getService(reference), reference);
			}
		} catch (InvalidSyntaxException e) {
			throw new IllegalStateException(e);
		}
		return services;
	}

	/** The right-click menu of a node: the item of every node menu factory, under its preferred menu. */
	public JPopupMenu nodeMenu(CyNetworkView view, View<CyNode> nodeView) {
		JPopupMenu popup = new JPopupMenu();
		Map<String, JMenu> menus = new HashMap<String, JMenu>();
		for (Map.Entry<CyNodeViewContextMenuFactory, ServiceReference<CyNodeViewContextMenuFactory>> factory : services(CyNodeViewContextMenuFactory.class).entrySet()) {
			CyMenuItem item = factory.getKey().createMenuItem(view, nodeView);
			String name = (String) factory.getValue().getProperty("preferredMenu");
			if (name == null) {
				popup.add(item.getMenuItem());
			} else {
				menus.computeIfAbsent(name, n -> (JMenu) popup.add(new JMenu(n))).add(item.getMenuItem());
			}
		}
		return popup;
	}

	public CyNetworkView open(File xgmml) throws Exception {
		return Xgmml.open(this, xgmml);
	}

	/**
	 * Only adds the network to the set and fires no event, unlike Cytoscape's network manager,
	 * which also fires a network-added event.
	 */
	public void addNetwork(CyNetwork network) {
		networks.add(network);
	}

	/**
	 * Drops the network and its views from this object's lists and fires no event, unlike
	 * Cytoscape, which fires events around destroying a network.
	 */
	public void destroyNetwork(CyNetwork network) {
		networks.remove(network);
		views.removeIf(view -> view.getModel() == network);
		if (currentNetwork == network) {
			currentNetwork = null;
			currentView = null;
		}
	}

	public Set<CyNetwork> getNetworkSet() {
		return new LinkedHashSet<CyNetwork>(networks);
	}

	public String getSuggestedNetworkTitle(String desiredTitle) {
		Set<String> titles = networks.stream().map(n -> n.getRow(n).get(CyNetwork.NAME, String.class)).collect(Collectors.toSet());
		String title = desiredTitle;
		for (int i = 1; titles.contains(title); i++) {
			title = desiredTitle + "_" + i;
		}
		return title;
	}

	public CyNetwork createNetwork() {
		return createNetwork(SavePolicy.SESSION_FILE);
	}

	public CyNetwork createNetwork(SavePolicy policy) {
		return new Network(policy);
	}

	public CyNetwork getCurrentNetwork() {
		return currentNetwork;
	}

	/** Makes a network current, giving it a view when it has none, as Cytoscape's Create View does. */
	public void setCurrentNetwork(CyNetwork network) {
		Collection<CyNetworkView> networkViews = getNetworkViews(network);
		if (networkViews.isEmpty()) {
			CyNetworkView view = createNetworkView(network);
			TreeLayout.layout(view);
			addNetworkView(view);
		} else {
			setCurrentNetworkView(networkViews.iterator().next());
		}
	}

	public CyNetworkView getCurrentNetworkView() {
		return currentView;
	}

	public void setCurrentNetworkView(CyNetworkView view) {
		currentView = view;
		currentNetwork = view.getModel();
	}

	public CyNetworkView createNetworkView(CyNetwork network) {
		return new ViewImpl.NetworkView(network);
	}

	public Collection<CyNetworkView> getNetworkViews(CyNetwork network) {
		return views.stream().filter(view -> view.getModel() == network).collect(Collectors.toList());
	}

	/** Adds a view in its style, which it applies again to each node whose row changes, and makes it current. */
	public void addNetworkView(CyNetworkView view) {
		views.add(view);
		((Network) view.getModel()).nodeRowListeners.add(node -> ((Style) getVisualStyle(view)).apply(view, view.getNodeView(node)));
		getVisualStyle(view).apply(view);
		setCurrentNetworkView(view);
	}

	/**
	 * Empty in this stub, unlike Cytoscape, whose event helper delivers its queued payload events
	 * at once when this is called.
	 */
	public void flushPayloadEvents() {
	}

	/** Clones a network with its rows, adds it with a view and makes it current. */
	public TaskIterator createTaskIterator(CyNetwork network) {
		return new TaskIterator(new AbstractTask() {
			public void run(TaskMonitor monitor) {
				Network original = (Network) network, copy = new Network(network.getSavePolicy());
				Map<CyNode, CyNode> copies = new HashMap<CyNode, CyNode>();
				copy(original.networkTable, copy.networkTable, original.getSUID(), copy.getSUID());
				for (CyNode node : original.getNodeList()) {
					copies.put(node, copy.addNode());
					copy(original.nodeTable, copy.nodeTable, node.getSUID(), copies.get(node).getSUID());
				}
				original.getEdgeList().forEach(edge -> copy(original.edgeTable, copy.edgeTable, edge.getSUID(),
						copy.addEdge(copies.get(edge.getSource()), copies.get(edge.getTarget()), edge.isDirected()).getSUID()));
				copy.getRow(copy).set(CyNetwork.NAME, getSuggestedNetworkTitle(network.getRow(network).get(CyNetwork.NAME, String.class)));
				addNetwork(copy);
				setCurrentNetwork(copy);
			}
		});
	}

	private static void copy(Network.Table from, Network.Table to, Long fromRow, Long toRow) {
		for (Network.Column column : from.columns.values()) {
			if (!to.columns.containsKey(column.name)) {
				to.add(column);
			}
		}
		from.rows.get(fromRow).values.forEach((column, value) -> {
			if (!column.equals("SUID")) {
				to.rows.get(toRow).set(column, value);
			}
		});
	}

	public Set<VisualStyle> loadStyles(InputStream stream) {
		try {
			Set<VisualStyle> loaded = Style.read(stream);
			styles.addAll(loaded);
			return loaded;
		} catch (Exception e) {
			throw new IllegalArgumentException("not a vizmap file", e);
		}
	}

	/**
	 * Only the one layout in the list is known here, so getLayout gives null for any other name,
	 * unlike Cytoscape, which offers many built-in layouts.
	 */
	public Collection<CyLayoutAlgorithm> getAllLayouts() {
		return layouts;
	}

	public CyLayoutAlgorithm getLayout(String name) {
		return layouts.stream().filter(layout -> layout.getName().equals(name)).findFirst().orElse(null);
	}

	public Set<VisualStyle> getAllVisualStyles() {
		return new LinkedHashSet<VisualStyle>(styles);
	}

	public void addVisualStyle(VisualStyle style) {
		styles.add(style);
	}

	public void removeVisualStyle(VisualStyle style) {
		styles.remove(style);
	}

	public VisualStyle getCurrentVisualStyle() {
		return currentStyle;
	}

	public void setCurrentVisualStyle(VisualStyle style) {
		currentStyle = style;
	}

	public VisualStyle getVisualStyle(CyNetworkView view) {
		return viewStyles.getOrDefault(view, defaultStyle);
	}

	public void setVisualStyle(VisualStyle style, CyNetworkView view) {
		viewStyles.put(view, style);
	}

	/** Runs each task in turn; unless headless, a dialog first asks for the task's tunable fields. A task that throws is reported. */
	public void execute(TaskIterator iterator) {
		// The tasks run on the calling thread, and the call returns only after the last one,
		// unlike Cytoscape's dialog task manager, which runs tasks on a thread of its own.
		while (iterator.hasNext()) {
			Task task = iterator.next();
			try {
				if (!GraphicsEnvironment.isHeadless() && !askTunables(task)) {
					return;
				}
				task.run(new TaskMonitor() {
				});
			} catch (Exception e) {
				e.printStackTrace();
				if (!GraphicsEnvironment.isHeadless()) {
					JOptionPane.showMessageDialog(null, e.toString(), "Task failed", JOptionPane.ERROR_MESSAGE);
				}
				return;
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static boolean askTunables(Task task) throws Exception {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = task.getClass(); c != null; c = c.getSuperclass()) {
			Arrays.stream(c.getDeclaredFields()).filter(f -> f.isAnnotationPresent(Tunable.class)).forEach(fields::add);
		}
		if (fields.isEmpty()) {
			return true;
		}
		JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
		List<Component> editors = new ArrayList<Component>();
		for (Field field : fields) {
			field.setAccessible(true);
			Object value = field.get(task);
			Component editor;
			if (value instanceof ListSingleSelection) {
				JComboBox<Object> box = new JComboBox<Object>(((ListSingleSelection) value).getPossibleValues().toArray());
				box.setSelectedItem(((ListSingleSelection) value).getSelectedValue());
				editor = box;
			} else if (value instanceof File) {
				JTextField path = new JTextField(value.toString(), 25);
				JButton choose = new JButton("...");
				// "input=true" asks for a file to read (an open dialog), otherwise for one to write (a save dialog)
				boolean input = field.getAnnotation(Tunable.class).params().contains("input=true");
				choose.addActionListener(e -> {
					JFileChooser chooser = new JFileChooser(new File(path.getText()).getParentFile());
					chooser.setSelectedFile(new File(path.getText()));
					if ((input ? chooser.showOpenDialog(form) : chooser.showSaveDialog(form)) == JFileChooser.APPROVE_OPTION) {
						path.setText(chooser.getSelectedFile().getPath());
					}
				});
				JPanel row = new JPanel();
				row.add(path);
				row.add(choose);
				editor = row;
			} else {
				editor = new JTextField(String.valueOf(value), 10);
			}
			form.add(new JLabel(field.getAnnotation(Tunable.class).description()));
			form.add(editor);
			editors.add(editor);
		}
		if (JOptionPane.showConfirmDialog(null, form, task.getClass().getSimpleName(), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return false;
		}
		for (int i = 0; i < fields.size(); i++) {
			Field field = fields.get(i);
			Component editor = editors.get(i);
			if (editor instanceof JComboBox) {
				((ListSingleSelection) field.get(task)).setSelectedValue(((JComboBox<?>) editor).getSelectedItem());
			} else if (editor instanceof JPanel) {
				field.set(task, new File(((JTextField) ((JPanel) editor).getComponent(0)).getText()));
			} else if (field.getType() == int.class || field.getType() == Integer.class) {
				field.set(task, Integer.valueOf(((JTextField) editor).getText().trim()));
			} else if (field.getType() == double.class || field.getType() == Double.class) {
				field.set(task, Double.valueOf(((JTextField) editor).getText().trim()));
			} else {
				field.set(task, ((JTextField) editor).getText());
			}
		}
		return true;
	}

	/**
	 * The name is ignored and the single West panel comes back for any name, unlike Cytoscape,
	 * which returns the panel for the name asked for.
	 */
	public CytoPanel getCytoPanel(CytoPanelName name) {
		return west;
	}

	/** The West CytoPanel: a tab for each registered CytoPanelComponent. */
	public static class West implements CytoPanel {
		public final JTabbedPane tabs = new JTabbedPane();
		private CytoPanelState state = CytoPanelState.DOCK;

		public CytoPanelState getState() {
			return state;
		}

		public void setState(CytoPanelState state) {
			this.state = state;
			tabs.setVisible(state != CytoPanelState.HIDE);
		}

		public int indexOfComponent(Component component) {
			return tabs.indexOfComponent(component);
		}

		public void setSelectedIndex(int index) {
			tabs.setSelectedIndex(index);
		}
	}
}
