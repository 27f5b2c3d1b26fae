/*
 * Colors the nodes of the current Cytoscape network from bundled mutation and fold-change tables,
 * and turns one selected node into a new dominator-tree network. The constructor reloads the
 * bundled visual style and reads every data file into parallel lists indexed by dataset number,
 * where slot 0 is "none". It also wires Swing listeners into the west panel. Dataset,
 * mutation-type and direction listeners rebuild the shared checked lists from the ticked boxes and
 * call colorGenes, while the fold-change radio buttons call colorFoldChanges. The dominator button
 * collects the reachable subgraph with voegtoe, computes dominators on a JGraphT graph and copies
 * the tree into a laid-out network.
 */
package org.cytoscape.sample.internal;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.application.swing.AbstractCyAction;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.application.swing.CytoPanel;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.application.swing.CytoPanelState;
import org.cytoscape.event.CyEventHelper;
import org.cytoscape.model.CyColumn;
import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.CyRow;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableUtil;
import org.cytoscape.session.CyNetworkNaming;
import org.cytoscape.task.create.CloneNetworkTaskFactory;
import org.cytoscape.task.read.LoadVizmapFileTaskFactory;
import org.cytoscape.view.layout.CyLayoutAlgorithm;
import org.cytoscape.view.layout.CyLayoutAlgorithmManager;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.CyNetworkViewFactory;
import org.cytoscape.view.model.CyNetworkViewManager;
import org.cytoscape.view.model.View;
import org.cytoscape.view.presentation.property.BasicVisualLexicon;
import org.cytoscape.view.vizmap.VisualMappingManager;
import org.cytoscape.view.vizmap.VisualStyle;
import org.cytoscape.view.vizmap.VisualStyleFactory;
import org.cytoscape.work.TaskIterator;
import org.cytoscape.work.TaskManager;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * 
 * Performs actions on different Swing GUI elements of the Cytoscape core.
 * Here mainly the coloring of genes and the dominator tree are implemented.
 *
 */
public class ControlPanelAction extends AbstractCyAction {
	private int tcgaNumber = 0;
	private int cosmicNumber = 0;
	
	/**
	 * Values 1 and 2 are tested: 1 in colorFoldChanges and 2 in the dominator listener. colorGenes
	 * declares a boolean parameter with the same name that hides this field.
	 */
	private int debug=0; // 1 prints list and color details, 2 prints dominator tree details, 0 no debug
	/**
	 * Reassigned for every node inside colorGenes and colorFoldChanges. It becomes true only while
	 * the node labelled PIK3CA is processed, and then switches on that node's detailed trace
	 * prints.
	 */
	private boolean debug2= false;
	
	/**
	 * Solves Java compiler warning issue
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Gives us access to Cytoscape Swing application GUI
	 */
	private CySwingApplication desktopApp;
	
	/**
	 * Gives us access to Cytoscape West side Panel
	 */
	private final CytoPanel cytoPanelWest;
	
	/**
	 * This will be the Westside panel in Cytoscape that we create programmatically
	 */
	private MyControlPanel myControlPanel;
	
	/**
	 * Gives us access to Cytoscape's network set
	 */
	private final CyNetworkManager cyNetworkManagerServiceRef;
	
	/**
	 * Gives us access to a unique name for a new Cytoscape network being added to the networks set
	 */
	private final CyNetworkNaming cyNetworkNamingServiceRef;
	
	/**
	 * Gives us access to Cytoscape core factory for creating a new empty unconnected network object
	 */
	private final CyNetworkFactory cyNetworkFactoryServiceRef;
	
	/**
	 * Gives us access to Cytoscape core factory for creating default newtwork view from unvisualized network object
	 */
	private final CyNetworkViewFactory cyNetworkViewFactoryServiceRef;
	
	/**
	 * Gives us access to Cytoscape networks views
	 */
	private final CyNetworkViewManager cyNetworkViewManagerServiceRef;
	
	/**
	 * Gives us access to Cytoscape core application manager
	 */
	private final CyApplicationManager cyApplicationManagerServiceRef;
	
	/**
	 * Factory to clone the original network for editing and visualization
	 */
	private final CloneNetworkTaskFactory cloneNetworkTaskFactory;
	
	/**
	 * Performs cytoscape runnable tasks
	 */
	private final TaskManager taskManagerRef;
	
	/**
	 * VisualMappingManager from Cytoscape
	 */
	private final VisualMappingManager visualMappingManager;
	
	/**
	 * VisualStyleFactory from Cytoscape
	 */
	private final VisualStyleFactory visualStyleFactory;
	
	/**
	 * Layout Algorithm factory from Cytoscape
	 */
	private final CyLayoutAlgorithmManager layoutManager;
	
	/**
	 * EventHelper from cytoscape, to make its own events
	 */
	private final CyEventHelper eventHelper;
	
	/**
	 * Node context menu factory; it is told which TCGA or COSMIC dataset is selected.
	 */
	private final CosmicNodeViewContextMenuFactory myNodeViewContextMenuFactory;
	
	/**
	 * Task factory to load the ZDOG vizmap style from an XML file
	 */
	private final LoadVizmapFileTaskFactory loadVizmapFileTaskFactory;
	
	
	/**
	 * Node table of the current network
	 */
	private CyTable nodeTable;
	
	/**
	 * Edge table of the current network
	 */
	private CyTable edgeTable;
	
	/**
	 * Reference to a Vizmap style
	 */
	private VisualStyle mystyle;
	
	/**
	 * Records which source the last dataset or mutation-type click chose: true for COSMIC, false
	 * for TCGA. The mutation-type and directionality listeners read it to decide whether to
	 * rebuild the checked lists from cosmicChecks or from tcgaChecks. colorGenes reads it to
	 * decide whether to scan 47 or 32 dataset slots. The fold-change listener leaves it unchanged.
	 */
	private boolean iscosmic = true;
	
	
	
	/**
	 * Nodes list used during algorithm
	 */
	private List<String> nodeslist=new ArrayList<String>();
	
	/**
	 * Edges list used during algorithm
	 */
	private List<String> edgeslist=new ArrayList<String>();
	
	/**
	 * List for storing unique Sub network SUIDs used during algorithm
	 */
	private List<String> uniquesuidslist=new ArrayList<String>();
	
	/**
	 * List for storing unique Sub network gene names used during algorithm
	 */
	private List<String> uniquegeneslist=new ArrayList<String>();
	
	private final Color myGreen = new Color(165, 255,165);
	private final Color darkGreen = new Color(0, 153, 0);
	
	/**
	 * Red Color objects, from light (red1) to dark (red4), that colorFoldChanges sets directly on
	 * the views of nodes whose fold change is zero or negative. red3 and red4 also get a white
	 * label.
	 */
	private final Color red1 = new Color(255, 152, 152);
	private final Color red2= new Color(255, 80, 80);
	private final Color red3= new Color(240, 0, 0);
	private final Color red4= new Color(153, 0, 0);
		
	/**
	 * Blue Color objects that colorFoldChanges uses for positive fold changes, graded above 0
	 * (blue1), above 1, above 2 and above 3 (blue4). Only blue4 gets a white label.
	 */
	private final Color blue1 = new Color(51, 204, 255);
	private final Color blue2= new Color(51, 153, 255);
	private final Color blue3= new Color(0, 0, 255);
	private final Color blue4= new Color(0, 0, 130);

	private final Color grey1 = new Color(190, 190, 190);
	private final Color grey2= new Color(140, 140, 140);
	private final Color grey3= new Color(90, 90, 90);
	private final Color grey4= new Color(40, 40,40);
	
	/**
	 * Hex strings with the same RGB values as the Color fields above; for red1, FF = 255 and 98 =
	 * 152. colorGenes writes colors as text into node-table columns rather than setting them on
	 * views, so it needs them in this form. The red set marks oncogenes in directionality mode.
	 */
	private final String red1hex = "#FF9898";
	private final String red2hex = "#FF5050";
	private final String red3hex = "#F00000";
	private final String red4hex = "#990000";
		
	/**
	 * Blue hex shades for colorGenes. In normal mode they grade mutation frequency above 1, 5 and
	 * 10 percent. In directionality mode they grade genes that appear in the cell-paper list
	 * without the onco type.
	 */
	private final String blue1hex = "#33CCFF";
	private final String blue2hex= "#3399FF";
	private final String blue3hex= "#0000FF";
	private final String blue4hex= "#000082";

	/**
	 * Grey hex shades used in directionality mode for mutated genes that are missing from the
	 * cell-paper list. They use the same 1, 5 and 10 percent cut-offs.
	 */
	private final String grey1hex = "#BEBEBE";
	private final String grey2hex= "#8C8C8C";
	private final String grey3hex= "#5A5A5A";
	private final String grey4hex= "#282828";

	/**
	 * Holds the result of the latest Dominators.compute call made by either the dominator listener
	 * or the test listener. Each click replaces it.
	 */
	private Dominators <String, DefaultEdge> dominators;

	/**
	 * Three parallel lists filled once from freqcellpaper.csv. Position k of each list holds the
	 * gene, its frequency text and its tumour type from line k of the file. colorGenes looks a
	 * gene up with indexOf in cellgenes and reads the type at the same position, comparing it with
	 * "onco".
	 */
	final List<String> cellgenes = new ArrayList<String>();  
	final List<String> cellfreqs = new ArrayList<String>();
	final List<String> celltumortype = new ArrayList<String>();
	
	/**
	 * Fold-change dataset names, with index 0 being "none". Index i names the dataset whose genes
	 * and values are stored at slot i of the two lists below.
	 */
	final List<String> foldchangedatasets = new ArrayList<String>();
	/**
	 * Per-dataset parallel lists of gene names and their fold-change values, both kept as text.
	 * Slots 1 to 3 are filled from the bundled files and slot 0 stays empty.
	 */
	final List<List<String>> foldchangegenes = new ArrayList<List<String>>();
	final List<List<String>> foldchangevalues = new ArrayList<List<String>>();
	
	/**
	 * TCGA dataset names in checkbox order. A box named i selects the data at slot i of every TCGA
	 * list below.
	 */
	final List<String> tcgadatasets = new ArrayList<String>();
	/**
	 * TCGA data, with one inner list per dataset slot from 0 to 32. Within a slot the five lists
	 * are parallel, so line j of a file gives gene j, mutation class j, affected count j, total j
	 * and a comma-separated list of sample names j. The rows of one gene must be adjacent, because
	 * colorGenes reads every row between the gene's first and last occurrence.
	 */
	final List<List<String>> tcgagenes = new ArrayList<List<String>>();
	final List<List<String>> tcgaclasses = new ArrayList<List<String>>();
	final List<List<Integer>> tcgaaffected = new ArrayList<List<Integer>>();
	final List<List<Integer>> tcgatotal = new ArrayList<List<Integer>>();
	final List<List<String>> tcgasamples = new ArrayList<List<String>>(); 
	
	/**
	 * COSMIC dataset names. Index 0 is "none", and indexes 1 to 47 match the dataset checkboxes
	 * and the files cosmic1 to cosmic47.
	 */
	final List<String> cosmicdatasets = new ArrayList<String>();
	/**
	 * COSMIC data in the same five-list, per-slot layout as the TCGA lists, using slots 0 to 47.
	 */
	final List<List<String>> cosmicgenes = new ArrayList<List<String>>();
	final List<List<String>> cosmicclasses = new ArrayList<List<String>>();
	final List<List<Integer>> cosmicaffected = new ArrayList<List<Integer>>();
	final List<List<Integer>> cosmictotal = new ArrayList<List<Integer>>();
	final List<List<String>> cosmicsamples = new ArrayList<List<String>>(); 

	/**
	 * Scratch copy of the data for the ticked datasets, handed to colorGenes. Every dataset,
	 * mutation-type and direction click rebuilds it from scratch. It has 48 slots, enough for both
	 * the COSMIC numbering (1 to 47) and the TCGA numbering (1 to 32). A ticked dataset's rows
	 * land in the slot with its own number and the other slots stay empty. The fold-change
	 * listener reuses checkedgenes and checkedclasses to carry gene names and fold-change values.
	 */
	final List<List<String>> checkedgenes = new ArrayList<List<String>>();
	final List<List<String>> checkedclasses = new ArrayList<List<String>>();
	final List<List<Integer>> checkedaffected = new ArrayList<List<Integer>>();
	final List<List<Integer>> checkedtotal = new ArrayList<List<Integer>>();
	final List<List<String>> checkedsamples = new ArrayList<List<String>>();
	
	/**
	 * Dataset checkboxes; element i-1 holds the box for dataset i. Each box's name is that number
	 * as text, and the listeners parse it back to find the dataset.
	 */
	final JCheckBox[] cosmicChecks = new JCheckBox[47];
	/**
	 * TCGA dataset boxes for datasets 1 to 32, laid out the same way as cosmicChecks.
	 */
	final JCheckBox[] tcgaChecks = new JCheckBox[32];
	/**
	 * Radio buttons for fold-change datasets 1 to 3, stored at index number minus one.
	 */
	final JRadioButton[] foldchangeRadioButtons= new JRadioButton[3];
	
	/**
	 * Current state of the directionality checkbox. It is passed to colorGenes on every recolor,
	 * so changing it affects the next coloring of COSMIC data and of TCGA data alike.
	 */
	boolean directionality = false;

	/**
	 * Creates the control panel action, loads the datasets and builds the panel contents.
	 * 
	 * @param desktopApp Is access to Cytoscape Swing application
	 * @param myCytoPanel Control panel in Cytoscape GUI
	 * @param cyNetworkManagerServiceRef Gives us access to Cytoscape networks set
	 * @param cyNetworkNamingServiceRef Gives us access to a unique name for a new Cytoscape network being added to the networks set
	 * @param cyNetworkFactoryServiceRef Gives us access to Cytoscape core factory for creating a new empty unconnected network object
	 * @param cyNetworkViewFactoryServiceRef Gives us access to Cytoscape core factory for creating default newtwork view from unvisualized network object
	 * @param cyNetworkViewManagerServiceRef Gives us access to Cytoscape networks views
	 * @param cyApplicationManagerServiceRef Gives us access to Cytoscape core application manager
	 * @param cloneNetworkTaskFactory Factory to clone the original network for editing and visualization
	 * @param taskManagerRef Performs cytoscape runnable task
	 * @param visualMappingManager Access to Cytoscape manager of the visual styles
	 * @param visualStyleFactory Access to factory to create visual styles
	 * @param layoutManager  Access to layout Algorithm Manager
	 * @param eventHelper Access to Cytoscape event helper to flush events of creating a new Node inside in a container
	 * @param myNodeViewContextMenuFactory Node context menu factory that is told the selected dataset
	 * @param loadVizmapFileTaskFactory Task factory to load the ZDOG vizmap style from an XML file
	 */
	public ControlPanelAction
	(
		CySwingApplication desktopApp, 
		MyControlPanel myCytoPanel,
		CyNetworkManager cyNetworkManagerServiceRef,
		CyNetworkNaming cyNetworkNamingServiceRef,
		CyNetworkFactory cyNetworkFactoryServiceRef,
		CyNetworkViewFactory cyNetworkViewFactoryServiceRef,
		CyNetworkViewManager cyNetworkViewManagerServiceRef,
		CyApplicationManager cyApplicationManagerServiceRef,
		CloneNetworkTaskFactory cloneNetworkTaskFactory,            
		TaskManager taskManagerRef,
		VisualMappingManager visualMappingManager,
		VisualStyleFactory visualStyleFactory,
		CyLayoutAlgorithmManager layoutManager,
		CyEventHelper eventHelper,
		CosmicNodeViewContextMenuFactory myNodeViewContextMenuFactory,
		LoadVizmapFileTaskFactory loadVizmapFileTaskFactory
	) {

        // The name passed here becomes the label of the menu entry, and the next line places that
        // entry under the Apps > Samples menu path.
        super ("Control Panel");
        setPreferredMenu("Apps.Samples");

        this.cyNetworkManagerServiceRef = cyNetworkManagerServiceRef;
        this.cyNetworkNamingServiceRef = cyNetworkNamingServiceRef;
        this.cyNetworkFactoryServiceRef = cyNetworkFactoryServiceRef;
        this.cyNetworkViewFactoryServiceRef = cyNetworkViewFactoryServiceRef;
        this.cyNetworkViewManagerServiceRef = cyNetworkViewManagerServiceRef;
        this.cyApplicationManagerServiceRef = cyApplicationManagerServiceRef;
        this.cloneNetworkTaskFactory = cloneNetworkTaskFactory;
        this.taskManagerRef = taskManagerRef;
        this.visualMappingManager = visualMappingManager;
        this.visualStyleFactory = visualStyleFactory;
        this.layoutManager = layoutManager;
        this.eventHelper = eventHelper;
        this.myNodeViewContextMenuFactory = myNodeViewContextMenuFactory;
        this.loadVizmapFileTaskFactory = loadVizmapFileTaskFactory;
        
        
        //load the ZDOG vizmap style into the session for later use.
        //if there is a vizmap style with the title ZDOG Visual Style, 
        //we'll remove it from the session so a current fresh one can be loaded.
        Iterator<VisualStyle> ssit = visualMappingManager.getAllVisualStyles().iterator();
        // Removes any style already titled ZDOG Visual Style, ignoring letter case, so that the
        // copy loaded from the bundled XML below is the only one with that title. The dominator
        // listener later looks the style up by this exact title.
        while (ssit.hasNext()) {
            VisualStyle curVS = ssit.next();
            System.out.println(curVS.toString());
        	if (curVS.getTitle().equalsIgnoreCase("ZDOG Visual Style") ) {
        		visualMappingManager.removeVisualStyle(curVS);
        		// Stops at the first match, so the iterator is not advanced after the collection
        		// has been changed by the removal.
        		break;
        	}
        }
        
        //Load in fresh from packaged external resource, override session value.
        InputStream styleStream = ControlPanelAction.class.getResourceAsStream("/stylesZDOG.xml");
        // Loads the bundled stylesZDOG.xml resource. This happens after the removal above, so the
        // session ends up holding the fresh copy.
        loadVizmapFileTaskFactory.loadStyles(styleStream);
        
        
        // Prints every registered layout name. The dominator listener later asks the layout
        // manager for one layout by its name.
        Collection<CyLayoutAlgorithm> allLayouts = layoutManager.getAllLayouts();
        Iterator<CyLayoutAlgorithm> layoutIterator = allLayouts.iterator();
        
        while (layoutIterator.hasNext()) {
        	CyLayoutAlgorithm curr = layoutIterator.next();
        	System.out.println("layoutalgo : " + curr.getName());
        }
        
        // COSMIC tissue names in checkbox order; position i names dataset i. The size of this list
        // (48) also sizes the COSMIC lists and the checked lists below, so reordering it changes
        // which cosmicN file a labelled box selects.
        List<String> dataNames = Arrays.asList("none",
        		"Adrenal gland",
        		"Autonomic ganglia",
        		"Biliary tract",
        		"Bone",
        		"Breast",
        		"Central nervous system",
        		"Cervix",
        		"Endometrium",
        		"Eye",
        		"Fallopian tube",
        		"Female genital tract",
        		"Gastrointestinal tract",
        		"Genital tract",
        		"Haematopoietic and lymphoid tissue",
        		"Kidney",
        		"Large intestine",
        		"Liver",
        		"Lung",
        		"Mediastinum",
        		"Meninges",
        		"NS",
        		"Oesophagus",
        		"Ovary",
        		"Pancreas",
        		"Paratesticular tissues",
        		"Parathyroid",
        		"Penis",
        		"Pericardium",
        		"Perineum",
        		"Peritoneum",
        		"Pituitary",
        		"Placenta",
        		"Pleura",
        		"Prostate",
        		"Retroperitoneum",
        		"Salivary gland",
        		"Skin",
        		"Small intestine",
        		"Soft tissue",
        		"Stomach",
        		"Testis",
        		"Thymus",
        		"Thyroid",
        		"Upper aerodigestive tract",
        		"Urinary tract",
        		"Vagina",
        		"Vulva"
        );
        
        // The dataNames list contains the names of all the datasets from Cosmic database 
        // and the 1st element is always NONE i.e. to reset i.e. to cancel previous actions
        for ( int i = 0; i < dataNames.size(); i++){
        	System.out.println("voeg toe cosmic dataset nr: " + i + "  " +dataNames.get(i));
        	cosmicdatasets.add(dataNames.get(i));
        }
        
        // Creates one empty inner list per COSMIC slot. loadCosmic can then add to slot n, and the
        // listeners can clear every slot without checking bounds.
        for ( int i = 0; i < dataNames.size(); i++){
        	cosmicgenes.add(new ArrayList<String>());
        	cosmicclasses.add(new ArrayList<String>());
        	cosmicaffected.add(new ArrayList<Integer>());
        	cosmictotal.add(new ArrayList<Integer>());
        	cosmicsamples.add(new ArrayList<String>());
        	checkedgenes.add(new ArrayList<String>());
        	checkedclasses.add(new ArrayList<String>());
        	checkedaffected.add(new ArrayList<Integer>());
        	checkedtotal.add(new ArrayList<Integer>());
        	checkedsamples.add(new ArrayList<String>());
        }
        
        // Creates slots 0 to 32, 33 in all, matching the 33 entries of tcgaNames ("none" plus 32
        // datasets).
        for (int i = 0; i<= 32; i++) {
        	tcgagenes.add(new ArrayList<String>());
        	tcgaclasses.add(new ArrayList<String>());
        	tcgaaffected.add(new ArrayList<Integer>());
        	tcgatotal.add(new ArrayList<Integer>());
        	tcgasamples.add(new ArrayList<String>());
        }
        
        // Creates slots 0 to 3 for the fold-change data; slot i pairs with entry i of
        // foldchangedatasets.
        for (int i = 0; i<= 3; i++) {
        	foldchangegenes.add(new ArrayList<String>());
        	foldchangevalues.add(new ArrayList<String>());
        }
        
        // Fold-change dataset names; positions 1 to 3 match the radio buttons and the three TCGA
        // fold-change files loaded below.
        List<String> foldchange_alldata = Arrays.asList("none", "Bladder Urotherial Carcinoma","Breast Invasive Carcinoma","Cervical Squamous Cell Carcinoma");
        
        for ( int i = 0; i < foldchange_alldata.size(); i++) {
        	System.out.println("voeg toe fold changes dataset nr: " + i + " " + foldchange_alldata.get(i));
        	foldchangedatasets.add(foldchange_alldata.get(i));
        }
            //here the list of TCGA datasets is made
            List<String> tcgaNames = Arrays.asList("none",
            		"Adrenocortical Carcinoma",
            		"Bladder Urotherial Carcinoma",
            		"Breast Invasive Carcinoma",
            		"Cervical Squamous Cell Carcinoma",
            		"Cholangiocarcinoma",
            		"Colon Adenocarcinoma",
            		"Lymphoid Neoplasm Diffuse Large B-cell Lymphoma",
            		"Esophageal Carcinoma",
            		"Blioblastoma Multiforme",
            		"Head and Neck Squamous Cell Carcinoma",
            		"Kidney Chromophobe",
            		"Kidney Renal Clear Cell Carcinoma",
            		"Kidney Renal Papillary Cell Carcinoma",
            		"Acute Myeloid Leukemia",
            		"Brain Lower Grade Glioma",
            		"Liver Hepatocellular Carcinoma",
            		"Lung Adenocarcinoma",
            		"Lung Squamous Cell Carcinoma",
            		"Mesothelioma",
            		"Pancreatic Adenocarinoma",
            		"Pheochromocytoma and Paraganglioma",
            		"Prostate Adenocarcinoma",
            		"Rectum Adenocarcinoma",
            		"Sarcoma",
            		"Skin Cutaneous Melanoma",
            		"Stomach Adenocarcinoma",
            		"Thyroid Carcinoma",
            		"Thymoma",
            		"Uterine Corpus Endometrial Carcinoma",
            		"Uterine Carcinosarcoma",
            		"Uveal Melanoma",
            		"Ovarian Serous Cystadenocarcinoma");
             
            // Copies the TCGA names into the field, so the panel code can label each box by its
            // slot number.
            for ( int i = 0; i < tcgaNames.size(); i++){
            	System.out.println("voeg toe tcga dataset nr: " + i + " " +tcgaNames.get(i));
            	tcgadatasets.add(tcgaNames.get(i));
            }
        
        // here the datasets are always loaded on the array (makes things easier)
        // if the dataset is empty, the color function will not proceed
        // this means that the frequencies of a list are per tissue, not for the whole database
        
        	loadCellFreqs("/freqcellpaper.csv", cellgenes,cellfreqs,celltumortype);

        	// Each fold-change file fills the slot given by its second argument, and slot 0 stays
        	// empty.
        	loadFoldChanges("/TCGA-BLCA-FC.txt",1,foldchangegenes,foldchangevalues);
        	loadFoldChanges("/TCGA-BRCA-FC.txt",2,foldchangegenes,foldchangevalues);
        	loadFoldChanges("/TCGA-CESC-FC.txt",3,foldchangegenes,foldchangevalues);
        	
        	System.out.println("\nAll Fold Changes for BLCA  --------------------------");
        	// Prints the first three rows of each fold-change slot. Each of these files must
        	// therefore have at least three lines, or get throws IndexOutOfBoundsException during
        	// construction.
        	for (int i=0; i<3;i++) {
        		System.out.println(foldchangegenes.get(1).get(i).toString() + "    " + foldchangevalues.get(1).get(i).toString());
        	}
        	System.out.println("\nAll Fold Changes for BRCA  --------------------------");
        	for (int i=0; i<3;i++) {
        		System.out.println(foldchangegenes.get(2).get(i).toString() + "    " + foldchangevalues.get(2).get(i).toString());
        	}
        	System.out.println("\nAll Fold Changes for CESC  --------------------------");
        	for (int i=0; i<3;i++) {
        		System.out.println(foldchangegenes.get(3).get(i).toString() + "    " + foldchangevalues.get(3).get(i).toString());
        	}
        	
        	// Loads cosmic1 to cosmic47 into slots 1 to 47. The file number equals the slot
        	// number, and so also the checkbox number.
        	loadCosmic("/cosmic1.txt",1,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic2.txt",2,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic3.txt",3,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic4.txt",4,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic5.txt",5,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic6.txt",6,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic7.txt",7,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic8.txt",8,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic9.txt",9,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic10.txt",10,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic11.txt",11,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic12.txt",12,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic13.txt",13,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic14.txt",14,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic15.txt",15,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic16.txt",16,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic17.txt",17,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic18.txt",18,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic19.txt",19,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic20.txt",20,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic21.txt",21,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic22.txt",22,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic23.txt",23,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic24.txt",24,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic25.txt",25,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic26.txt",26,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic27.txt",27,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic28.txt",28,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic29.txt",29,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic30.txt",30,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic31.txt",31,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic32.txt",32,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic33.txt",33,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic34.txt",34,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic35.txt",35,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic36.txt",36,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic37.txt",37,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic38.txt",38,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic39.txt",39,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic40.txt",40,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic41.txt",41,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic42.txt",42,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic43.txt",43,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic44.txt",44,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic45.txt",45,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic46.txt",46,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	loadCosmic("/cosmic47.txt",47,cosmicgenes,cosmicclasses,cosmicaffected,cosmictotal,cosmicsamples);
        	
        	System.out.println("\nAll Cosmic genes for Adrenal Gland  --------------------------");
        	// Printing rows 0 to 2 of slots 1 to 3 requires at least three lines in each of
        	// cosmic1 to cosmic3.
        	for (int i=0; i<3;i++) {
        		System.out.println(cosmicgenes.get(1).get(i).toString() + "    " + cosmicclasses.get(1).get(i).toString());
        		System.out.println("samples " + cosmicsamples.get(1).get(i).toString());
        	}
        	
        	System.out.println("\nAll Cosmic genes for Autonomic ganglia  --------------------------");
        	for (int i=0; i<3;i++) {
        		System.out.println(cosmicgenes.get(2).get(i).toString() + "    " + cosmicclasses.get(2).get(i).toString());
        		System.out.println("samples " + cosmicsamples.get(2).get(i).toString());
        	}
        	
        	System.out.println("\nAll Cosmic genes for Biliary tract  --------------------------");
        	for (int i=0; i<3;i++) {
        		System.out.println(cosmicgenes.get(3).get(i).toString() + "    " + cosmicclasses.get(3).get(i).toString());
        		System.out.println("samples " + cosmicsamples.get(3).get(i).toString());
        	}
        	
        
        	
        	// COSMIC mutation classes in checkbox order. The class box named i toggles
        	// classesCosmic.get(i) in selectedClassesCosmic.
        	List<String> classesCosmic = new ArrayList<String>();
        	classesCosmic.add("Complex");
        	classesCosmic.add("Complex - compound substitution");
        	classesCosmic.add("Complex - deletion inframe");
        	classesCosmic.add("Complex - frameshift");
        	classesCosmic.add("Complex - insertion inframe");
        	classesCosmic.add("Deletion - Frameshift");
        	classesCosmic.add("Deletion - In frame");
        	classesCosmic.add("Frameshift");
        	classesCosmic.add("Insertion - Frameshift");
        	classesCosmic.add("Insertion - In frame");
        	classesCosmic.add("Nonstop extension");
        	classesCosmic.add("Substitution - coding silent");
        	classesCosmic.add("Substitution - Missense");
        	classesCosmic.add("Substitution - Nonsense");
        	classesCosmic.add("Unknown");
        	classesCosmic.add("Whole gene deletion");
        	
        	// The COSMIC class filter passed to colorGenes: a row counts only when its class is in
        	// this list. It starts with every class, matching the class boxes, which are created
        	// ticked. The listeners that recolor COSMIC data capture and share this list.
        	List<String> selectedClassesCosmic = new ArrayList<String>();
        	
        	//Use all the types initially as default
        	selectedClassesCosmic.add("Complex");
        	selectedClassesCosmic.add("Complex - compound substitution");
        	selectedClassesCosmic.add("Complex - deletion inframe");
        	selectedClassesCosmic.add("Complex - frameshift");
        	selectedClassesCosmic.add("Complex - insertion inframe");
        	selectedClassesCosmic.add("Deletion - Frameshift");
        	selectedClassesCosmic.add("Deletion - In frame");
        	selectedClassesCosmic.add("Frameshift");
        	selectedClassesCosmic.add("Insertion - Frameshift");
        	selectedClassesCosmic.add("Insertion - In frame");
        	selectedClassesCosmic.add("Nonstop extension");
        	selectedClassesCosmic.add("Substitution - coding silent");
        	selectedClassesCosmic.add("Substitution - Missense");
        	selectedClassesCosmic.add("Substitution - Nonsense");
        	selectedClassesCosmic.add("Unknown");
        	selectedClassesCosmic.add("Whole gene deletion");
    

        	// TCGA mutation classes in checkbox order, used in the same way as classesCosmic.
        	List<String> classes = new ArrayList<String>();
        	classes.add("3'Flank");
        	classes.add("3'UTR");
        	classes.add("5'Flank");
        	classes.add("5'UTR");
        	classes.add("Frame_Shift_Del");
        	classes.add("Frame_Shift_Ins");
        	classes.add("IGR");
        	classes.add("In_Frame_Del");
        	classes.add("In_Frame_Ins");
        	classes.add("Intron");
        	classes.add("Missense_Mutation");
        	classes.add("Nonsense_Mutation");
        	classes.add("Nonstop_Mutation");
        	classes.add("RNA");
        	classes.add("Silent");
        	classes.add("Splice_Region");
        	classes.add("Splice_Site");
        	classes.add("Translation_Start_Site");
        	
        	// The TCGA class filter. It starts full like selectedClassesCosmic and is edited only
        	// by listenercheckboxtcga.
        	List<String> selectedClasses = new ArrayList<String>();
        	
        	//Use all the types initially as default
        	selectedClasses.add("3'Flank");
        	selectedClasses.add("3'UTR");
        	selectedClasses.add("5'Flank");
        	selectedClasses.add("5'UTR");
        	selectedClasses.add("Frame_Shift_Del");
        	selectedClasses.add("Frame_Shift_Ins");
        	selectedClasses.add("IGR");
        	selectedClasses.add("In_Frame_Del");
        	selectedClasses.add("In_Frame_Ins");
        	selectedClasses.add("Intron");
        	selectedClasses.add("Missense_Mutation");
        	selectedClasses.add("Nonsense_Mutation");
        	selectedClasses.add("Nonstop_Mutation");
        	selectedClasses.add("RNA");
        	selectedClasses.add("Silent");
        	selectedClasses.add("Splice_Region");
        	selectedClasses.add("Splice_Site");
        	selectedClasses.add("Translation_Start_Site");
        	

        	// Listener for the COSMIC dataset checkboxes. It rebuilds the checked lists from every
        	// ticked COSMIC box, not just the clicked one, so several tissues are combined. It
        	// then unticks every TCGA box and recolors with the COSMIC class filter.
        	ActionListener listener = new ActionListener() {
        		
        		   public void actionPerformed(ActionEvent e) {
        		     
        		      JCheckBox mybox = (JCheckBox) e.getSource();
        		      // Box names are the dataset numbers assigned when the panel is built. A box
        		      // without a numeric name would throw NumberFormatException here.
        		      int boxnr =  Integer.parseInt(mybox.getName());
        		      System.out.println("actionlistener for box "+ boxnr);
     
        		      
        		      if (mybox.isSelected()) {
        		    	  System.out.println("");
        		    	  System.out.println("");
      		    	  
        		    	  System.out.println("The check is added"); 

		    	    } else {
		    	    	System.out.println("");
		    	    	System.out.println("");
		    	    	
		    	    	System.out.println("The check is removed"); 
		                
		    	    }
        		      
        		      // Recorded so that later mutation-type and directionality clicks rebuild
        		      // from the COSMIC boxes.
        		      iscosmic = true; // user have set this to cosmic.
        		      //clear the checked lists
        		      for (int i=0; i< dataNames.size(); i++) {
        	        	// Empties every slot first, so datasets unticked since the last click drop
        	        	// out of the coloring.
        	        	checkedgenes.get(i).clear();
        	        	checkedclasses.get(i).clear();
        	        	checkedaffected.get(i).clear();
        	        	checkedtotal.get(i).clear();
        	        	checkedsamples.get(i).clear();
        	        	
        	        	
        	        }

        	        // Tracks the lowest-numbered ticked box. Only that dataset is reported to the
        	        // context-menu factory, with the TCGA number set to -1. If no box is ticked,
        	        // the factory keeps its previous numbers.
        	        int firstselectedcosmic = -1;
        	        for (int i=0;i< cosmicChecks.length;i++) {
        	        	
        	            JCheckBox box = cosmicChecks[i];
        	            int thisnr =  Integer.parseInt(box.getName());
        	            
        	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
        	 
        	            if (box.isSelected()) {
        	            	if (firstselectedcosmic == -1) {
        	            		firstselectedcosmic = thisnr;
        	            		myNodeViewContextMenuFactory.setCOSMICnumber(thisnr);
        	            		myNodeViewContextMenuFactory.setTCGAnumber(-1);
        	            	}
        	            	System.out.println( "toevoegen voor box nr "+ thisnr );
        	            	// Copies every row of dataset thisnr into the checked slot with the
        	            	// same number, keeping the five lists aligned row by row.
        	            	for (int j=0; j <cosmicgenes.get(thisnr).size(); j++) {
        	            		checkedgenes.get(thisnr).add(cosmicgenes.get(thisnr).get(j));
        	            		checkedclasses.get(thisnr).add(cosmicclasses.get(thisnr).get(j));
        	            		checkedaffected.get(thisnr).add(cosmicaffected.get(thisnr).get(j));
        	            		checkedtotal.get(thisnr).add(cosmictotal.get(thisnr).get(j));
        	            		checkedsamples.get(thisnr).add(cosmicsamples.get(thisnr).get(j));
        	            	}
        	            	
        	            }
        	        }
        	        
        	        //uncheck all tcga boxes
      		      for (int i=0;i< tcgaChecks.length;i++) {
	        	            // setSelected fires no ActionEvent, so unticking the TCGA boxes here
	        	            // does not trigger listenertcga. It only brings the panel in line with
	        	            // the COSMIC-only data just gathered.
	        	            JCheckBox box = tcgaChecks[i];
	        	                         	            
	        	            if (box.isSelected()) {
	        	
	        	            	box.setSelected(false);  	            	
	        	            }
	        	        }
        	        
        	        
        	        System.out.println("checkedgenes and classes sizes " + checkedgenes.size() + " " +checkedclasses.size());
        	       
        	        // The literal false is colorGenes' own debug flag. The current directionality
        	        // setting is passed through unchanged.
        	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClassesCosmic,false,directionality);
        	        
        		   }
        };
        		
        		
        		// Listener for the TCGA dataset checkboxes. It mirrors the COSMIC listener, but
        		// reads tcgaChecks and the TCGA lists, unticks the COSMIC boxes and recolors with
        		// the TCGA class filter.
        		ActionListener listenertcga = new ActionListener() {
            		
     		      public void actionPerformed(ActionEvent e) {

     		    	  JCheckBox mybox = (JCheckBox) e.getSource();
     		      int boxnr =  Integer.parseInt(mybox.getName());
     		      System.out.println("actionlistener for box "+ boxnr);

     		      if (mybox.isSelected()) {
     		    	  System.out.println("");
     		    	  System.out.println("");
   		    	  
     		    	  System.out.println("The check is added"); 
   		    	    } else {
   		    	    	System.out.println("");
   		    	    	System.out.println("");
   		    	    	
   		    	    	System.out.println("The check is removed"); 
   		                
   		    	    }
     		      
     		      iscosmic = false; // user have set this to tcga.
     		      //clear the checked lists
   		    	  for (int i=0; i< dataNames.size(); i++) {
     	        	// Clears all 48 slots even though TCGA numbers stop at 32, because the higher
     	        	// slots may still hold COSMIC rows.
     	        	checkedgenes.get(i).clear();
     	        	checkedclasses.get(i).clear();
     	        	checkedaffected.get(i).clear();
     	        	checkedtotal.get(i).clear();
     	        	checkedsamples.get(i).clear();
     	        }
     		      int firstselectedtcga = -1;

     	        for (int i=0;i< tcgaChecks.length;i++) {
     	            JCheckBox box = tcgaChecks[i];
     	            int thisnr =  Integer.parseInt(box.getName());
     	            
     	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
     	 
     	            if (box.isSelected()) {
     	            	if (firstselectedtcga == -1) {
     	            		firstselectedtcga = thisnr;
     	            		
     	            		// The first ticked TCGA dataset is reported and the COSMIC number is
     	            		// reset to -1, the reverse of what the COSMIC listener does.
     	            		myNodeViewContextMenuFactory.setTCGAnumber(thisnr);
     	            		myNodeViewContextMenuFactory.setCOSMICnumber(-1);
     	            		
     	            	}
     	            	System.out.println( "toevoegen voor box nr "+ thisnr );
     	            	for (int j=0; j <tcgagenes.get(thisnr).size(); j++) {
     	            		checkedgenes.get(thisnr).add(tcgagenes.get(thisnr).get(j));
     	            		checkedclasses.get(thisnr).add(tcgaclasses.get(thisnr).get(j));
     	            		checkedaffected.get(thisnr).add(tcgaaffected.get(thisnr).get(j));
     	            		checkedtotal.get(thisnr).add(tcgatotal.get(thisnr).get(j));
     	            		checkedsamples.get(thisnr).add(tcgasamples.get(thisnr).get(j));
     	            	}
     	            	
     	            	
     	            }
     	        }
     	        
     	        
     	      //uncheck all cosmic boxes
     		  for (int i=0;i< cosmicChecks.length;i++) {
	        	            JCheckBox box = cosmicChecks[i];
	        	                         	           
	        	            if (box.isSelected()) {
	        	            	box.setSelected(false);
	        	            	
	        	            }
	        	        }
     	        System.out.println("checkedgenes and classes sizes " + checkedgenes.size() + " " +checkedclasses.size());
   		       
     	        // TCGA rows are filtered by the TCGA class list, whose class names differ from the
     	        // COSMIC ones.
     	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClasses,false,directionality);
             	
     		   }
     		};// actionlistener for tcga
        		
        		// Listener for the fold-change radio buttons. It loads the chosen dataset's genes
        		// and values into one checked slot, unticks all COSMIC and TCGA boxes and calls
        		// colorFoldChanges. That method paints the views directly instead of writing table
        		// columns.
        		ActionListener listenerfoldchange = new ActionListener() {
            		
     		      public void actionPerformed(ActionEvent e) {

     		    	  JRadioButton mybutton = (JRadioButton) e.getSource();
     		      // Button names are 1 to 3 and index the fold-change slots.
     		      int buttonnr =  Integer.parseInt(mybutton.getName());
     		      System.out.println("actionlistener for button "+ buttonnr);

     		      if (mybutton.isSelected()) {
     		    	  System.out.println("");
     		    	  System.out.println("");
   		    	  
     		    	  System.out.println("The check is added"); 
   		    	    } else {
   		    	    	System.out.println("");
   		    	    	System.out.println("");
   		    	    	
   		    	    	System.out.println("The check is removed"); 
   		                
   		    	    }
     		      
     		      //clear the checked lists
   		    	  for (int i=0; i< foldchangedatasets.size(); i++) {
   			        	// Only slots 0 to 3 are cleared, the size of foldchangedatasets, which
   			        	// covers every slot this listener writes.
   			        	checkedgenes.get(i).clear();
   			        	checkedclasses.get(i).clear();
   			        	checkedaffected.get(i).clear();
   			        	checkedtotal.get(i).clear();
   			        	checkedsamples.get(i).clear();
   			        }

     	        
     		      if (mybutton.isSelected()) {
     		    	  System.out.println( "toevoegen voor button nr "+ buttonnr );
     		    	  // Gene names go into checkedgenes and the matching fold-change texts into
     		    	  // checkedclasses at the same positions. The value for gene j is therefore
     		    	  // entry j of the checkedclasses slot.
     		    	  for (int j=0; j <foldchangegenes.get(buttonnr).size(); j++) {
  	            		checkedgenes.get(buttonnr).add(foldchangegenes.get(buttonnr).get(j));
  	            		checkedclasses.get(buttonnr).add(foldchangevalues.get(buttonnr).get(j));
  	            	}
     		      }
     		     
     		     //uncheck all cosmic boxes
      		      for (int i=0;i< cosmicChecks.length;i++) {
         	            JCheckBox box = cosmicChecks[i];
         	            
         	            if (box.isSelected()) {
         	            	box.setSelected(false);
         	            	
         	            }
         	        }
     		     //uncheck all tcga boxes
     		    for (int i=0;i< tcgaChecks.length;i++){
        	            JCheckBox box = tcgaChecks[i];
        	            
        	            if (box.isSelected()) {
        	            	box.setSelected(false);  	            	
        	            }
        	        }
     		    

     	        System.out.println("checkedgenes and classes sizes " + checkedgenes.get(buttonnr).size() + " " +checkedclasses.get(buttonnr).size());
   		       
     	        // Only the chosen slot is passed on. If the event source is not selected the slot
     	        // stays empty, and colorFoldChanges then paints every colorable node white with a
     	        // black label.
     	        colorFoldChanges(checkedgenes.get(buttonnr),checkedclasses.get(buttonnr));
     	        
     	        	
     		   }
     		};// actionlistener for fold changes

         		

        		// Listener for the TCGA mutation-type boxes. It adds the clicked class to
        		// selectedClasses or removes it, then recolors with the ticked TCGA datasets.
        		ActionListener listenercheckboxtcga = new ActionListener() {
            		
     		   public void actionPerformed(ActionEvent e) {
     		      JCheckBox mybox = (JCheckBox) e.getSource();
     		      // The box name is the position of its class in the classes list.
     		      int boxnr =  Integer.parseInt(mybox.getName());
     		      System.out.println("actionlistener for box "+ boxnr);

     		      if (mybox.isSelected()) {
     		    	  System.out.println("The check is added"); 
     		    	  // Re-ticking appends the class at the end of the list. colorGenes only
     		    	  // checks membership with contains, so the order of the list does not matter.
     		    	  selectedClasses.add(classes.get(boxnr));

   		    	    } else {
   		    	    	System.out.println("The check is removed"); 
   		    	    	// The argument is a String, so List.remove(Object) is chosen and the first
   		    	    	// equal entry is deleted, not the element at index boxnr.
   		    	    	selectedClasses.remove(classes.get(boxnr));
   		                
   		    	    }
     		      System.out.println(selectedClasses.toString());
     		      
     		      // Because this is set to false just before the test below, the else branch,
     		      // which rebuilds from the TCGA boxes, is the one that runs for these boxes.
     		      iscosmic = false; // user have set this to tcga.
     		      
     		     
     		     //uncheck all cosmic boxes
      		      for (int i=0;i< cosmicChecks.length;i++) {
         	            JCheckBox box = cosmicChecks[i];
         	             	            
         	            if (box.isSelected()) {
         	            	box.setSelected(false);
         	            	
         	            }
         	        }
     		      
    		     if (iscosmic) {
      		    //clear the checked lists
    		    	
    		    	for (int i=0; i< dataNames.size(); i++) {
	        	        	checkedgenes.get(i).clear();
	        	        	checkedclasses.get(i).clear();
	        	        	checkedaffected.get(i).clear();
	        	        	checkedtotal.get(i).clear();
	        	        	checkedsamples.get(i).clear();
	        	        }
    		        for (int i=0;i< cosmicChecks.length;i++) {
    	        	            JCheckBox box = cosmicChecks[i];
    	        	            int thisnr =  Integer.parseInt(box.getName());
    	        	            
    	        	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
    	        	 
    	        	            if (box.isSelected()) {
    	        	            	System.out.println( "toevoegen voor box nr "+ thisnr );
    	        	            	for (int j=0; j <cosmicgenes.get(thisnr).size(); j++) {
    	        	            		checkedgenes.get(thisnr).add(cosmicgenes.get(thisnr).get(j));
    	        	            		checkedclasses.get(thisnr).add(cosmicclasses.get(thisnr).get(j));
    	        	            		checkedaffected.get(thisnr).add(cosmicaffected.get(thisnr).get(j));
    	        	            		checkedtotal.get(thisnr).add(cosmictotal.get(thisnr).get(j));
    	        	            		checkedsamples.get(thisnr).add(cosmicsamples.get(thisnr).get(j));
    	        	            	}
    	        	            	
    	        	            	
    	        	            }
    	        	        }
    	       
    	        	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClassesCosmic,false,directionality);
    	        	
    		     }else{
    		    	 // Rebuilds the checked slots from every ticked TCGA dataset, as listenertcga
    		    	 // does, so the edited class filter applies to the current selection.
    		    	 for (int i=0; i< dataNames.size(); i++) {
	        	        	checkedgenes.get(i).clear();
	        	        	checkedclasses.get(i).clear();
	        	        	checkedaffected.get(i).clear();
	        	        	checkedtotal.get(i).clear();
	        	        	checkedsamples.get(i).clear();
	        	        }
        	      	        
        	        for (int i=0;i< tcgaChecks.length;i++) {
        	            JCheckBox box = tcgaChecks[i];
        	            int thisnr =  Integer.parseInt(box.getName());
        	            
        	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
        	 
        	            if (box.isSelected()) {
        	            	System.out.println( "toevoegen voor box nr "+ thisnr );
        	            	for (int j=0; j <tcgagenes.get(thisnr).size(); j++) {
        	            		checkedgenes.get(thisnr).add(tcgagenes.get(thisnr).get(j));
        	            		checkedclasses.get(thisnr).add(tcgaclasses.get(thisnr).get(j));
        	            		checkedaffected.get(thisnr).add(tcgaaffected.get(thisnr).get(j));
        	            		checkedtotal.get(thisnr).add(tcgatotal.get(thisnr).get(j));
        	            		checkedsamples.get(thisnr).add(tcgasamples.get(thisnr).get(j));
        	            	}
        	            	
        	            	
        	            }
        	        }
       
        	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClasses,false,directionality);
        	
    		     }
    		      
 		    
     		   }
     		};// actionlistener for tcgaboxes
     		  
 
 		// Listener for the COSMIC mutation-type boxes, the counterpart of listenercheckboxtcga. It
 		// edits selectedClassesCosmic, unticks the TCGA boxes and recolors with the ticked COSMIC
 		// datasets.
 		ActionListener listenercheckboxcosmic = new ActionListener() {
     		
  		   public void actionPerformed(ActionEvent e) {
  		      JCheckBox mybox = (JCheckBox) e.getSource();
  		      int boxnr =  Integer.parseInt(mybox.getName());
  		      System.out.println("actionlistener for box "+ boxnr);

  		      if (mybox.isSelected()) {
  		    	  
  		    	  System.out.println("The check is added"); 
  		    	  // The class is looked up by the box's index in classesCosmic. The same
  		    	  // String-based remove rule applies when the box is unticked.
  		    	  selectedClassesCosmic.add(classesCosmic.get(boxnr));

		    	    } else {
		    	    	System.out.println("The check is removed"); 
		    	    	selectedClassesCosmic.remove(classesCosmic.get(boxnr));
		                
		    	    }
  		      System.out.println(selectedClassesCosmic.toString());
  		      
  		      // Setting COSMIC here makes the first branch below rebuild from cosmicChecks.
  		      iscosmic = true; // user have set this to cosmic.
  		      
  		     
  		     //uncheck all tcga boxes
   		    	for (int i=0;i< tcgaChecks.length;i++) {
      	            JCheckBox box = tcgaChecks[i];
      	             	            
      	            if (box.isSelected()) {
      	            	box.setSelected(false);
      	            	
      	            }
      	        }
  		      
  		     if (iscosmic) {
   		    //clear the checked lists
  		    	
  		    	for (int i=0; i< dataNames.size(); i++) {
        	        	checkedgenes.get(i).clear();
        	        	checkedclasses.get(i).clear();
        	        	checkedaffected.get(i).clear();
        	        	checkedtotal.get(i).clear();
        	        	checkedsamples.get(i).clear();
        	        }
  		        for (int i=0;i< cosmicChecks.length;i++) {
  	        	            JCheckBox box = cosmicChecks[i];
  	        	            int thisnr =  Integer.parseInt(box.getName());
  	        	            
  	        	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
  	        	 
  	        	            if (box.isSelected()) {
  	        	            	System.out.println( "toevoegen voor box nr "+ thisnr );
  	        	            	for (int j=0; j <cosmicgenes.get(thisnr).size(); j++) {
  	        	            		checkedgenes.get(thisnr).add(cosmicgenes.get(thisnr).get(j));
  	        	            		checkedclasses.get(thisnr).add(cosmicclasses.get(thisnr).get(j));
  	        	            		checkedaffected.get(thisnr).add(cosmicaffected.get(thisnr).get(j));
  	        	            		checkedtotal.get(thisnr).add(cosmictotal.get(thisnr).get(j));
  	        	            		checkedsamples.get(thisnr).add(cosmicsamples.get(thisnr).get(j));
  	        	            	}	
  	        	            }
  	        	        }
  	        	   
  	        	    
  	        	        // Recolors with the edited COSMIC filter and the current directionality
  	        	        // setting.
  	        	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClassesCosmic,false,directionality);
  	        	
  		     }else{
  		    	 for (int i=0; i< dataNames.size(); i++) {
        	        	checkedgenes.get(i).clear();
        	        	checkedclasses.get(i).clear();
        	        	checkedaffected.get(i).clear();
        	        	checkedtotal.get(i).clear();
        	        	checkedsamples.get(i).clear();
        	        }
      	      	        
        	        for (int i=0;i< tcgaChecks.length;i++) {
        	            JCheckBox box = tcgaChecks[i];
        	            int thisnr =  Integer.parseInt(box.getName());
        	            
        	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
        	 
        	            if (box.isSelected()) {
        	            	System.out.println( "toevoegen voor box nr "+ thisnr );
        	            	for (int j=0; j <tcgagenes.get(thisnr).size(); j++) {
        	            		checkedgenes.get(thisnr).add(tcgagenes.get(thisnr).get(j));
        	            		checkedclasses.get(thisnr).add(tcgaclasses.get(thisnr).get(j));
        	            		checkedaffected.get(thisnr).add(tcgaaffected.get(thisnr).get(j));
        	            		checkedtotal.get(thisnr).add(tcgatotal.get(thisnr).get(j));
        	            		checkedsamples.get(thisnr).add(tcgasamples.get(thisnr).get(j));
        	            	}
        	            	
        	            	
        	            }
        	        }
        	      
       
        	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClasses,false,directionality);
        	
    		     }
    		      
 		    
     		   }
     		};// actionlistener for cosmicboxes
     		  
 
        		// Listener for the directionality checkbox. It stores the new state in the field,
        		// then rebuilds the checked lists from whichever source iscosmic names and
        		// recolors. The switch therefore takes effect on the current dataset selection at
        		// once.
        		ActionListener listenerdirection = new ActionListener() {
      		   public void actionPerformed(ActionEvent e) {
      		      JCheckBox mybox = (JCheckBox) e.getSource();
      		      
      		      if (mybox.isSelected()) {
      		    	  System.out.println("Directionality switched on"); 
      		    	  directionality = true;
		    	    } else { 		    		
      		    	  System.out.println("Directionality switched off"); 
      		    	  directionality = false;	               
		    	    }
      		      // iscosmic starts as true, so before any dataset or class click this rebuilds
      		      // from the COSMIC boxes.
      		      if (iscosmic) {
       		    //clear the checked lists
     		    	
     		    	for (int i=0; i< dataNames.size(); i++) {
           	        	checkedgenes.get(i).clear();
           	        	checkedclasses.get(i).clear();
           	        	checkedaffected.get(i).clear();
           	        	checkedtotal.get(i).clear();
           	        	checkedsamples.get(i).clear();
           	        }

     		        for (int i=0;i< cosmicChecks.length;i++) {
     	        	            JCheckBox box = cosmicChecks[i];
     	        	            int thisnr =  Integer.parseInt(box.getName());
     	        	            
     	        	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
     	        	 
     	        	            if (box.isSelected()) {
     	        	            	System.out.println( "toevoegen voor box nr "+ thisnr );
     	        	            	for (int j=0; j <cosmicgenes.get(thisnr).size(); j++) {
     	        	            		checkedgenes.get(thisnr).add(cosmicgenes.get(thisnr).get(j));
     	        	            		checkedclasses.get(thisnr).add(cosmicclasses.get(thisnr).get(j));
     	        	            		checkedaffected.get(thisnr).add(cosmicaffected.get(thisnr).get(j));
     	        	            		checkedtotal.get(thisnr).add(cosmictotal.get(thisnr).get(j));
     	        	            		checkedsamples.get(thisnr).add(cosmicsamples.get(thisnr).get(j));
     	        	            	}
     	        	            	
     	        	            	
     	        	            }
     	        	        }
     	       
     	        	                
     	        	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClassesCosmic,false,directionality);
     	        	
     		     }else{
     		    	 for (int i=0; i< dataNames.size(); i++) {
           	        	checkedgenes.get(i).clear();
           	        	checkedclasses.get(i).clear();
           	        	checkedaffected.get(i).clear();
           	        	checkedtotal.get(i).clear();
           	        	checkedsamples.get(i).clear();
           	        }
      	        

       	        for (int i=0;i< tcgaChecks.length;i++) {
       	            JCheckBox box = tcgaChecks[i];
       	            int thisnr =  Integer.parseInt(box.getName());
       	            
       	            System.out.println( " Here i is "+ i + "Checking box: "+  box.getName() + " selected: "+ box.isSelected());
       	 
       	            if (box.isSelected()) {
       	            	System.out.println( "toevoegen voor box nr "+ thisnr );
       	            	for (int j=0; j <tcgagenes.get(thisnr).size(); j++) {
       	            		checkedgenes.get(thisnr).add(tcgagenes.get(thisnr).get(j));
       	            		checkedclasses.get(thisnr).add(tcgaclasses.get(thisnr).get(j));
       	            		checkedaffected.get(thisnr).add(tcgaaffected.get(thisnr).get(j));
       	            		checkedtotal.get(thisnr).add(tcgatotal.get(thisnr).get(j));
       	            		checkedsamples.get(thisnr).add(tcgasamples.get(thisnr).get(j));
       	            	}
       	            	
       	            	
       	            }
       	        }
                   
       	        colorGenes(checkedgenes,checkedclasses,checkedaffected,checkedtotal,checkedsamples,selectedClasses,false,directionality);
       	
   		     }
     		   }
 		    
     		  
     		};// actionlistener for Directionality
      		  
 		   
 		
        //here the tcga datasets are loaded
        //index 0 is the 'none' entry and holds no data
        
        
        loadTcga("/TCGA.ACC.frq",1,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        
        // The TCGA files load into slots 1 to 18 and 20 to 31, following the order of tcgaNames.
        // Slots 19 and 32 get no file, so their lists stay empty and colorGenes passes over them.
        loadTcga("/TCGA.BLCA.frq",2,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.BRCA.frq",3,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.CESC.frq",4,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.CHOL.frq",5,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.COAD.frq",6,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.DLBC.frq",7,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.ESCA.frq",8,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.GBM.frq",9,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.HNSC.frq",10,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.KICH.frq",11,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.KIRC.frq",12,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.KIRP.frq",13,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.LAML.frq",14,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.LGG.frq",15,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.LIHC.frq",16,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.LUAD.frq",17,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.LUSC.frq",18,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.PAAD.frq",20,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.PCPG.frq",21,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.PRAD.frq",22,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.READ.frq",23,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.SARC.frq",24,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.SKCM.frq",25,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.STAD.frq",26,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.THCA.frq",27,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.THYM.frq",28,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.UCEC.frq",29,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.UCS.frq",30,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        loadTcga("/TCGA.UVM.frq",31,tcgagenes,tcgaclasses,tcgaaffected,tcgatotal,tcgasamples);
        
        
        // check the output of the first tcga datasets
    	System.out.println("\nAll Tcga genes for tissue1  --------------------------");
    	
    	// Rows 0 to 2 of slots 1 to 3 are printed, so those three files need at least three lines
    	// each.
    	for (int i=0; i<3;i++) {
    		System.out.println(tcgagenes.get(1).get(i).toString() + "    " + tcgaclasses.get(1).get(i).toString());
    	}
    	
    	System.out.println("\nAll Tcga genes for tissue2  --------------------------");
    	for (int i=0; i<3;i++) {
    		System.out.println(tcgagenes.get(2).get(i).toString() + "    " + tcgaclasses.get(2).get(i).toString());
    	}
    	
    	System.out.println("\nAll Tcga genes for tissue3  --------------------------");
    	for (int i=0; i<3;i++) {
    		System.out.println(tcgagenes.get(3).get(i).toString() + "    " + tcgaclasses.get(3).get(i).toString());
    	}
    	
    	// Prints the row counts of slots 1 to 6 after loading.
    	System.out.println("\n Amounts: " + tcgagenes.get(1).size());
    	System.out.println(" Amounts: " + tcgagenes.get(2).size());
    	System.out.println(" Amounts: " + tcgagenes.get(3).size());
    	System.out.println(" Amounts: " + tcgagenes.get(4).size());
    	System.out.println(" Amounts: " + tcgagenes.get(5).size());
    	System.out.println(" Amounts: " + tcgagenes.get(6).size());
    	
    	// These probes show that lookups in the gene lists are exact and case-sensitive, because
    	// contains and indexOf use String.equals. colorGenes matches node labels the same way.
    	System.out.println("Bevat BLABLABLA:  " + tcgagenes.get(1).contains("BLABLABLA"));
    	System.out.println("Bevat STAT2:  " + tcgagenes.get(1).contains("STAT2"));
    	System.out.println("Bevat Stat2:  " + tcgagenes.get(1).contains("Stat2"));
    	System.out.println("Bevat RAS:  " + tcgagenes.get(1).contains("RAS"));
    	
    	System.out.println("startindex STAT2:  " + tcgagenes.get(1).indexOf("STAT2"));
    	System.out.println("eindeindex STAT2:  " + tcgagenes.get(1).lastIndexOf("STAT2"));
    	System.out.println("startindex Stat2:  " + tcgagenes.get(1).indexOf("Stat2"));
    	System.out.println("eindeindex Stat2:  " + tcgagenes.get(1).lastIndexOf("Stat2"));
    
    	
    	// computes the dominator tree of the selected root node and shows it as a new network
    	ActionListener buttonlistener = new ActionListener() {
  		   // Listener for the dominator buttons. It records, for each KEGG container, the genes
  		   // inside its box and checks that exactly one node is selected. It then builds a
  		   // directed graph of everything reachable from that node and computes dominators with
  		   // the node as root. The tree is copied into a new network with a view, style and
  		   // layout. Finally a node is added for each container member, next to its container.
  		   public void actionPerformed(ActionEvent e) {
  	  		   
  	  		 
  		      System.out.println(" The dominator tree button was pressed. ");
  		      
  		      
  		      //start with checking whether we have a kegg network
  		      CyNetworkView networkView = cyApplicationManagerServiceRef.getCurrentNetworkView();
  		      
  		      // Without a current view nothing is built.
  		      if (networkView == null) {
  		    	  System.out.println("No network view");
  				  return;
  		      }
  		      System.out.println("the view " + networkView.toString());
  			      
  		      CyNetwork network = networkView.getModel();    
 				
  		 // This list is replaced below by the selected nodes. The graph comes from the model of
  		 // the current view, while the selection is read from the application's current network.
  		 List<CyNode> nodes = network.getNodeList();
   		 // The USER node table decides KEGG mode: the KEGG_ID column must exist.
   		 nodeTable = network.getTable(CyNode.class,"USER");
		 
   		 CyColumn kolom1 = nodeTable.getColumn("KEGG_ID");
		 CyColumn kolom2 = nodeTable.getColumn("KEGG_ID3");
		 
		 
		 // KEGG mode switches on container scanning, label-based merging of genes, copying of the
		 // KEGG columns and the ZDOG style.
		 boolean keggnetwork = false;
		 
   		 if (kolom1 !=null ) {
   			 System.out.println(" kolom1 bestaat");
   			keggnetwork = true;
   		 }
   		 if (kolom2 !=null ) {
   			 System.out.println(" kolom2 bestaat");
   		 }
   		 
		   
   			List<CyRow> therows = network.getDefaultNodeTable().getAllRows();
			String naam = "";
			// Integer box coordinates, reused by both container passes.
			int x = 0;
			int x1= 0; 
			int x2= 0;
			int y=0;
			int y1=0;
			int y2=0;
			int width=0;
			int height = 0;
			int gx = 0;
			int gy = 0;
			
			// store in each container node the genes that lie inside it (label, suid, offset x, offset y)
  			if (keggnetwork) {
				// First container pass: each row whose name is "container" gets the list of genes
				// inside its box. Every row needs a non-null name. Container rows need integer
				// text in KEGG_NODE_X, _Y, _WIDTH and _HEIGHT. All other rows need integer text in
				// KEGG_NODE_X and _Y plus a non-null first label, or the scan throws.
				for (int i=0; i < therows.size() ; i++) {
					naam =  ( therows.get(i).get("name",String.class)).toString();
						System.out.println(" i is "+ i + " en rij "+ therows.get(i).get("name",String.class));
					if ( naam.equals("container")) {
						System.out.println("Yes a container.");
						List <String> genes = new ArrayList<String>();
			   			x=Integer.parseInt(therows.get(i).get("KEGG_NODE_X",String.class));
			   			y=Integer.parseInt(therows.get(i).get("KEGG_NODE_Y",String.class));
			   			width=Integer.parseInt(therows.get(i).get("KEGG_NODE_WIDTH",String.class));
			   			height =Integer.parseInt(therows.get(i).get("KEGG_NODE_HEIGHT",String.class));
			   			// The box spans the centre plus or minus half the size, using integer
			   			// division. A container at x = 100 with width 51 gives x1 = 75 and x2 =
			   			// 125.
			   			x1=x-width/2;
			   			x2=x+width/2;
			   			y1=y-height/2;
			   			y2=y+height/2;
			   			System.out.println("All genes in this container: ");
			   			// Every non-container row is tested against this container, so a gene
			   			// lying inside two overlapping containers is listed by both.
			   			for ( int j=0; j< therows.size(); j++) {
			   				String genename =  ( therows.get(j).get("name",String.class)).toString();
				   			String suid2 = Long.toString(therows.get(j).get("SUID", Long.class));
				   			if (!genename.equals("container")) {
				   				String labelname =  ( therows.get(j).get("KEGG_NODE_LABEL_LIST_FIRST",String.class)).toString();
				   				gx=Integer.parseInt(therows.get(j).get("KEGG_NODE_X",String.class));
				   				gy=Integer.parseInt(therows.get(j).get("KEGG_NODE_Y",String.class));
				   				// The comparisons are strict, so nodes lying exactly on the border
				   				// are left out.
				   				if ((gx>x1 ) &&( gx < x2) && (gy>y1)&&(gy<y2) ){
				   					System.out.println("Gen " + labelname);
				   					// Four entries are stored per gene: its label, its SUID text,
				   					// and its x and y offsets from the container centre. A gene at
				   					// (110, 40) in a container centred at (100, 50) adds its
				   					// label, its SUID, "10" and "-10".
				   					genes.add(labelname);
				   					genes.add(suid2);
				   					genes.add(Integer.toString(gx-x));
				   					genes.add(Integer.toString(gy-y));
				   					
				   				}
				   			}
			   			}
			   			// Stored in the container's KEGG_NODE_LABEL_LIST. The copy loop below
			   			// carries this list into the new network, where the last pass reads it
			   			// back in groups of four.
			   			therows.get(i).set("KEGG_NODE_LABEL_LIST",genes);
			   			
			   			
					}
				}
  			}
  		  	
  			// Create a list of all nodes that are currently selected
	  		  nodes = CyTableUtil.getNodesInState(cyApplicationManagerServiceRef.getCurrentNetwork(),"selected",true);
	  		  // The dominator tree needs exactly one root. With zero or several selected nodes the
	  		  // user is shown the count and nothing else happens.
	  		  if (nodes.size()!=1) {
	  			  JOptionPane.showMessageDialog(
	  					  myControlPanel,"Please select one node that will be the root of the dominator tree. "
	  					  + "The amount of selected nodes is now: " + nodes.size());
	  			  System.out.println("The amount of selected nodes is now: " + nodes.size());
	  			  return;
	  		  } else {
	  		  
	  			  System.out.println(" Aantal geselecteerde nodes: "+ nodes.size());
	  			 	  	  			  
  			  
	  			  // Create the directed graph.

	  			  DefaultDirectedGraph<String, DefaultEdge> directedGraph = new DefaultDirectedGraph<String, DefaultEdge>(DefaultEdge.class);

             
         
	  			  nodeTable = network.getTable(CyNode.class, "USER" );
         
	  			  edgeTable = network.getTable(CyEdge.class, "USER"  );
                   
	  			  List<CyRow> rijen;
	  			  rijen = network.getDefaultNodeTable().getAllRows();
	           
	  			  Map<String,Object> mymap = rijen.get(0).getAllValues();
      		 
	  			  Iterator<Entry<String, Object>> entryIt = mymap.entrySet().iterator();

	  			  while (entryIt.hasNext()) {
        		 
	  				  Entry<String, Object> entry = entryIt.next();
        		
	  				  if (entry.getValue()!=null) {
	  					  if  (entry.getValue() instanceof List<?>) 
	  					  {
	  						  System.out.println(" Ja we hebben een lijst voor key  " + entry.getKey().toString());
	  					  } else {
	  						  System.out.println(" Nee hoor geen lijst voor key" + entry.getKey().toString());
	  					  }
	  				  } else {
	  					  System.out.println(" Lege value voor key string: "  +  entry.getKey().toString());
	  				  }
	  			  }
        	 
        	 List<String> edgecolnames=new ArrayList<String>();
        	 for (String naampie: edgecolnames) {
        		
        		 System.out.println("Ja hoor edge naam: "+ naampie); 
        	 }
       		 
	  			  System.out.println("Selected node is: "+ nodes.get(0).toString());
        	 
	  			  // The four shared lists are cleared so that a previous click leaves nothing
	  			  // behind. voegtoe then fills nodeslist and edgeslist starting from the root.
	  			  nodeslist.clear();
	  			  edgeslist.clear();
	  			  uniquesuidslist.clear();
	  			  uniquegeneslist.clear();
	  			 // collect all nodes and edges reachable from the root
	  			 voegtoe(nodes.get(0),network); // the nodes and edges lists will be filled.
    
	  			  System.out.println("We have These Nodes: ");
                 
	  			  // Adds one vertex per reached node. In KEGG mode, gene and compound nodes are
	  			  // merged by label: the first SUID seen for a label becomes the vertex. That SUID
	  			  // is stored in uniquesuidslist at the same position as the label in
	  			  // uniquegeneslist. Other KEGG nodes, and every node outside KEGG mode, get their
	  			  // own SUID as their vertex.
	  			  Iterator<String> thenodes2= nodeslist.iterator();
	  			  while (thenodes2.hasNext()) {
                	 
	  				  String cur = thenodes2.next();
	  				  CyNode curnode = network.getNode(Long.parseLong(cur));
	  				  System.out.println(cur);
	  				  String suid = curnode.getSUID().toString();		  
	  				  if (keggnetwork) {
	  			  			// KEGG_NODE_TYPE must be non-null for every reached node, since equals
	  			  			// is called on it.
	  			  			String keggname = network.getDefaultNodeTable().getRow(curnode.getSUID()).get("KEGG_NODE_LABEL_LIST_FIRST", String.class);
	  			  			String keggtype = network.getDefaultNodeTable().getRow(curnode.getSUID()).get("KEGG_NODE_TYPE", String.class);
	  			  			
	  			  			// genes and compounds are added once per name, other nodes always by their SUID
	  			  			if (keggtype.equals("gene") || keggtype.equals("compound") ){
	  			  				int theindex= uniquegeneslist.indexOf(keggname);
	  			  				// A repeated label adds no vertex. Edges touching this node are
	  			  				// redirected to the representative in the edge pass.
	  			  				if ( theindex > -1) { 
	  			  				// KEGGNAME was already in the list
	  			  					suid = uniquesuidslist.get(theindex);
	  			  					System.out.println(" Gen staat al in de lijst. Doe niets hier. " + keggname);  
	  			  				} else {
	  			  					uniquegeneslist.add(keggname);
	  			  					uniquesuidslist.add(curnode.getSUID().toString());
	  			  					System.out.println(" Voeg nieuw gen toe " + keggname + "  id " + curnode.getSUID().toString());
	  			  					directedGraph.addVertex(suid);
                        		 
	  			  					}
	  			  				} else {
	  			  					// Non-gene KEGG nodes are not recorded in uniquesuidslist, so
	  			  					// the edge pass below leaves their SUIDs as they are.
	  			  					directedGraph.addVertex(suid);
	  			  				}
	                	 
	  			  	} else  {
	  			  		// Outside KEGG mode the name and SUID pairs are recorded too, but every
	  			  		// node keeps its own vertex and nothing is merged.
	  			  		String nonkeggname = network.getDefaultNodeTable().getRow(curnode.getSUID()).get("name", String.class);
	                	 
	  			  		uniquegeneslist.add(nonkeggname);
	  			  		uniquesuidslist.add(curnode.getSUID().toString());
	  			  		System.out.println("   THIS   SUID    IS    ADDED    TO   DIRECTED    VERTEX   SET  " + suid);
	  			  		directedGraph.addVertex(suid);
	  			  	}  // einde if-else KEGG vertex zetten
	  			   } // einde loop thenodes over nodelist
        	 
	  			   System.out.println("genes size" + uniquegeneslist.size()); 
	  			   System.out.println("suid  size" + uniquesuidslist.size()); 
	  			   for (int i =0; i<uniquegeneslist.size();i++){
	  				   	System.out.println( i + " gene en suid" + uniquegeneslist.get(i) + " " +uniquesuidslist.get(i));
	  			   }
        
         
	  			   System.out.println("We have These Edges: ");
        
	  			   // Adds one graph edge per collected edge, rewriting each endpoint that is not a
	  			   // recorded SUID. Suppose two nodes labelled TP53 have SUIDs 101 and 205, and
	  			   // 101 was reached first. An edge into 205 then becomes an edge into "101".
	  			   Iterator<String> theedges2= edgeslist.iterator();
        	 
	  			   while (theedges2.hasNext()) {
	  				   String cur2 = theedges2.next();
                	 
	  				   CyEdge curedge = network.getEdge(Long.parseLong(cur2));
	  				   System.out.println(cur2);
                
	  				   // The source of each collected edge was visited by voegtoe and the target
	  				   // was visited from it. Each endpoint SUID, or the representative for its
	  				   // label, is therefore already a vertex.
	  				   String bron = curedge.getSource().getSUID().toString();
	  				   String doel = curedge.getTarget().getSUID().toString();
        	    	
	  				   if (keggnetwork) {
	  					   if (uniquesuidslist.indexOf(bron)<0) {
	  					   		String keggname = network.getDefaultNodeTable().getRow(curedge.getSource().getSUID()).get("KEGG_NODE_LABEL_LIST_FIRST", String.class);
	  					   		String keggtype = network.getDefaultNodeTable().getRow(curedge.getSource().getSUID()).get("KEGG_NODE_TYPE", String.class);
	  					   		System.out.println(" deze bron niet gevonden " + bron + " - " +keggname + " - "+ keggtype);
        				 
	  					   		// An unrecorded gene or compound endpoint is mapped to the SUID
	  					   		// stored for its label. That label was recorded when the first
	  					   		// node carrying it was reached.
	  					   		if (keggtype.equals("gene") || keggtype.equals("compound") ){
	                 					 int theindex= uniquegeneslist.indexOf(keggname);
	                 					 bron = uniquesuidslist.get(theindex);
	                 					 System.out.println("Setting other SUID for gene " + keggname + " " + bron);
	                 			}
	  				   		}
	  				   		if (uniquesuidslist.indexOf(doel)<0) {
	  				   			String keggname = network.getDefaultNodeTable().getRow(curedge.getTarget().getSUID()).get("KEGG_NODE_LABEL_LIST_FIRST", String.class);
	  				   			String keggtype = network.getDefaultNodeTable().getRow(curedge.getTarget().getSUID()).get("KEGG_NODE_TYPE", String.class);
	  				   			System.out.println(" dit doel niet gevonden " + doel + " - " + keggname + " - "+ keggtype);
	  				   			if (keggtype.equals("gene") || keggtype.equals("compound")) {
	                 					int theindex= uniquegeneslist.indexOf(keggname);
	                 					doel = uniquesuidslist.get(theindex);
	                 					System.out.println("Setting other SUID for gene " + keggname + " " + doel);
	                 			}
	                		 
	  				   		}
	  				   	} // einde als netwerk keggmapping is
        	    	
	  				   	System.out.println(" adding source and target " + bron + " " + doel);
	  				   	// DefaultDirectedGraph permits no parallel edges. A second edge between
	  				   	// the same pair, which merging can produce, is therefore not added. A
	  				   	// self-loop produced by merging is allowed.
	  				   	directedGraph.addEdge(bron, doel);
                
	  				   }			
         

	  			   for (String nodestr: directedGraph.vertexSet())
	  			   {
	  				   if (debug == 2){
	  				   System.out.println(String.format("Input node:  %s", nodestr));
	  				   }
	  			   }

          
	  			   for (DefaultEdge ee: directedGraph.edgeSet())
	  			   {
	  				   if (debug == 2){
	  					   System.out.println(String.format("Input edge:  %s --> %s", directedGraph.getEdgeSource(ee), directedGraph.getEdgeTarget(ee)));
	  				   }
	         
	  			   }	

	  			   	// A single vertex means the root reaches no other distinct vertex, so there is
	  			   	// no tree to show.
	  			   	if (directedGraph.vertexSet().size()==1) {
	  				   	JOptionPane.showMessageDialog(myControlPanel, " The chosen root doesn't have outgoing edges. Please choose a root with outgoing edges. ");
	  				   	return;
	  				   	
	  			   	}
      
	  			   	String root = null;
                  
	  			   	for (String tr: directedGraph.vertexSet())
	  			   	{
	  				   if (directedGraph.incomingEdgesOf(tr).isEmpty())
	  				   {
	  					   root = tr;
	  				   }
	  			   	}

	  			   	if (debug == 2){
	  				   System.out.println("The selected root is: " + root);
	  			   	}
            
	  			   	// The root is the selected node's SUID. voegtoe listed it first, so in KEGG
	  			   	// mode it is the representative for its own label and is always a vertex.
	  			   	root = nodes.get(0).getSUID().toString();
        
	  			   	// Computed on the JGraphT graph from this root. The domination tree of the
	  			   	// result supplies the nodes and edges copied below.
	  			   	dominators = Dominators.compute(directedGraph, root);
      		 
         		 
	  			   Set<String> myset2=new HashSet<String>();
	  			   myset2 = dominators.getDominationTree().vertexSet();
      		 
	  			   for (String thisnode: myset2) {
	  				   if (debug == 2){
	  					   System.out.println("Dominator tree node: " + thisnode);
	  				   }
	  			   }
         
	  			   Dominators.DomTree<String> domTree = dominators.getDominationTree();
         
	  			   for (String node: domTree.vertexSet())
	  			   {
	  				   for (Dominators.DomEdge edge: domTree.outgoingEdgesOf(node))
	  				   {
	  					   if (debug == 2){
	  						   System.out.println("Dominator tree edge: " + domTree.getEdgeSource(edge) + " --> " + domTree.getEdgeTarget(edge));
	  					   }
	  				   }
         
	  			   }
         
	  			   	// A new, empty network receives the tree. Its title comes from the naming
	  			   	// service's suggestion for "Dominator tree".
	  			   	CyNetwork myNet = cyNetworkFactoryServiceRef.createNetwork();
         
	  			   	myNet.getRow(myNet).set(CyNetwork.NAME, cyNetworkNamingServiceRef.getSuggestedNetworkTitle("Dominator tree"));
         
	  			   // In KEGG mode the new network gets the KEGG columns as text, plus the two list
	  			   // columns, so values can be copied over by column name.
	  			   if (keggnetwork){
	  				  	// add node columns
	  				  	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_X", String.class, false);
	  				  	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_Y", String.class, false);
	  				  	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_WIDTH", String.class, false);
	  				  	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_HEIGHT", String.class, false);
	  				  	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_LABEL", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_REACTIONID", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_TYPE", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_SHAPE", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_LABEL_COLOR", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_FILL_COLOR", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_NODE_LABEL_LIST_FIRST", String.class, false);
	  				 	myNet.getDefaultNodeTable().createColumn("KEGG_LINK", String.class, false);
	  				 	myNet.getDefaultNodeTable().createListColumn("KEGG_NODE_LABEL_LIST", String.class, false);
	  				 	myNet.getDefaultNodeTable().createListColumn("KEGG_ID", String.class, false);
         
         	 } // einde kegg kolommen
              
	  			 // Creates one node per tree vertex. Its name is the vertex string, the SUID of a
	  			 // node in the original network. The edge loop below matches on this name, and the
	  			 // container pass uses it to find container nodes.
	  			 for (String thisnode: myset2) {
	  				 	System.out.println("Create node in new network for : " +  thisnode );
	  				 	CyNode node_x = myNet.addNode();
                 
	  				 	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("name", thisnode);
	  				 	// Outside KEGG mode the original shared name is kept, so it can replace
	  				 	// the SUID name once the edges exist.
	  				 	if (keggnetwork == false){
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("shared name", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("shared name", String.class) );
	  				 	}
	  				 	if (keggnetwork){
	  				 		// In KEGG mode the shared name is the node's first label, except that
	  				 		// containers are given "container", which the last pass looks for.
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("shared name", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_LIST_FIRST", String.class));
                 
         	
	  				 		// Containers are recognised by the name column of the original row.
	  				 		if ((network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("name",String.class)).equals("container")){
	  				 			myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("shared name", "container");
	  				 		}
                 
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_X", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_X", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_Y", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_Y", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_WIDTH", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_WIDTH", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_HEIGHT", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_HEIGHT", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_REACTIONID", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_REACTIONID", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_TYPE", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_TYPE", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_SHAPE", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_SHAPE", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL_COLOR", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_COLOR", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_FILL_COLOR", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_FILL_COLOR", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL_LIST_FIRST", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_LIST_FIRST", String.class) );
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_LINK", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_LINK", String.class) );
               	 	
	  				 		// Copying KEGG_NODE_LABEL_LIST brings each container's member list,
	  				 		// written by the first pass, into the new network.
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL_LIST", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).getList("KEGG_NODE_LABEL_LIST", String.class) );
               	
	  				 		myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_ID", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).getList("KEGG_ID", String.class) );
               }
         
	  			 }
         
               
	  			   // For each tree edge, the source and target nodes are found by a linear scan of
	  			   // the new network's nodes on the name column. The cost therefore grows with the
	  			   // number of edges times the number of nodes.
	  			   for (String node: domTree.vertexSet())
	  			   {
	  				   for (Dominators.DomEdge edge: domTree.outgoingEdgesOf(node))
	  				   {
	  					   if (debug == 2){

	  						   System.out.println("Dominator tree edge: " + domTree.getEdgeSource(edge) + " --> " + domTree.getEdgeTarget(edge));
	  					   }

	  					   List<CyNode> allnodes = myNet.getNodeList();

	  					   Iterator<CyNode> sourceIterator = allnodes.iterator();
	  					   Iterator<CyNode> targetIterator = allnodes.iterator();

	  					   // Both scans start from the first node and stop at the match, leaving
	  					   // curNode and curNode2 on the nodes named by the edge's source and
	  					   // target.
	  					   CyNode curNode= allnodes.get(0);
	  					   CyNode curNode2=allnodes.get(0);

	  					   while (sourceIterator.hasNext() ) 
	  					   {
	  						   curNode = sourceIterator.next();
	  						   String curname =myNet.getDefaultNodeTable().getRow(curNode.getSUID()).get("name", String.class);
	  						   if (debug == 2){
	  							   System.out.println("new SUID is : " +  curNode.getSUID().toString() + " name is " + curname );
	  						   }
	  						   if (curname.equals(domTree.getEdgeSource(edge))) {
	  							   if (debug == 2){
	  								   System.out.println(" Bron gevonden "+curname);
	  							   }
	  							   break;
	  						   }
	  					   }   

	  					   while (targetIterator.hasNext() ) 
	  					   {
	  						   curNode2 = targetIterator.next();
	  						   String curname2 =myNet.getDefaultNodeTable().getRow(curNode2.getSUID()).get("name", String.class);
	  						   if (debug == 2){
	  							   System.out.println("new SUID is : " +  curNode2.getSUID().toString() + " name is " + curname2 );
	  						   }
	  						   if (curname2.equals(domTree.getEdgeTarget(edge))) {
	  							   if (debug == 2){
	  								   System.out.println(" Doel gevonden " + curname2);
	  						   		}
	  								break;
	  							}
	  					   }
	  					   // Each tree edge becomes a directed edge of the new network.
	  					   myNet.addEdge(curNode, curNode2, true);
	  					  
	  				   }
              
	  			   }
	  			   	// Runs only after all edges are placed, because the edge search matches on the
	  			   	// SUID names. Afterwards each non-KEGG node shows its original shared name.
	  			   	if (keggnetwork == false){
	  			   		List<CyRow> mylist = myNet.getDefaultNodeTable().getAllRows();
	  			   		Iterator<CyRow> rowIterator = mylist.iterator();
	  			   		while (rowIterator.hasNext())
	  			   		{
	  			   			CyRow currentrow =  rowIterator.next();
	  			   			currentrow.set("name",currentrow.get("shared name", String.class));
                       
	  			   		}

	  			   	}
              
  			   	// Delivers the batched node and row events before the network is handed to the
  			   	// network manager.
  			   	eventHelper.flushPayloadEvents();
         		                           
  			   	cyNetworkManagerServiceRef.addNetwork(myNet);
              
  			   	// Reuses a view if registering the network has already produced one. Otherwise a
  			   	// view is created and registered below.
  			   	Collection<CyNetworkView> views = cyNetworkViewManagerServiceRef.getNetworkViews(myNet);
              
  			   	CyNetworkView myView = null;
              
  			   	System.out.println("Het aantal views is: " + views.size());
			        	 	                
  			   	if (views.size() != 0) {
  			   		myView = views.iterator().next();
  			   	}
              
  			   	// The newly created view of myNet is registered with the view manager and then
  			   	// refreshed.
  			   	if (myView == null) {
  	                // create a new view for my network
  			   		myView = cyNetworkViewFactoryServiceRef.createNetworkView(myNet);
  			   		cyNetworkViewManagerServiceRef.addNetworkView(myView);
              	 
  			   		System.out.println("networkView created.");
  			   		myView.updateView();
              	 
  			   	} else {
  			   		System.out.println("networkView already existed.");
  			   	}

  			   		System.out.println(" Setting visual style");
        	 
  			   		// Searches for the ZDOG style by its exact title. If no style has that title,
  			   		// curstyle ends as the last style iterated, or mystyle when there are no
  			   		// styles at all.
  			   		VisualStyle curstyle = mystyle;
  			   		Set<VisualStyle> allStyles = visualMappingManager.getAllVisualStyles();
        	 	
  			   		Iterator<VisualStyle> styleIterator = allStyles.iterator();
        	 	
  			   		while (styleIterator.hasNext())
  			   		{
  			   			curstyle = styleIterator.next();
        		 
  			   			System.out.println("style: " + curstyle.getTitle());
  			   			System.out.println("style: " + curstyle.getTitle());
  			   			System.out.println("style: " + curstyle.getTitle());
         	 	
  			   			if (curstyle.getTitle().equals("ZDOG Visual Style")) break;
  			   			
  			   		}
        	 	
  			   		// Non-KEGG trees use the style titled "default" (any letter case), which is
  			   		// made current and applied. KEGG trees get the ZDOG style set on this view
  			   		// only.
  			   		if (!keggnetwork) { //no kegg, use default style
  			   			Iterator<VisualStyle> defaultStyleIterator = visualMappingManager.getAllVisualStyles().iterator();
        	 	
  			   			VisualStyle defaultStyle = null;
        	 	
  			   			while (defaultStyleIterator.hasNext()) {
  			   				defaultStyle = defaultStyleIterator.next();
        		 
  			   				if (defaultStyle.getTitle().equalsIgnoreCase("default")) {
  			   					// Makes the default style the current one and applies it to
  			   					// myView.
  			   					visualMappingManager.setCurrentVisualStyle(defaultStyle);
        			 visualMappingManager.getCurrentVisualStyle().apply(myView); // apply this default always here.
        			 break;
  			   				} 
  						}

  			   		} else {
  			   			// Ties the chosen style to myView alone, then applies it.
  			   			visualMappingManager.setVisualStyle(curstyle, myView);
  			   			visualMappingManager.getVisualStyle(myView).apply(myView);
  			   		}

  			   			myView.updateView();

  	        		        		 // set layout type, now yFiles Tree Layout
  			   			System.out.println(" Setting layout");

  			   			// The layout runs on the application's current network view, looked up
  			   			// here, not on the local myView.
  			   			CyNetworkView netView = cyApplicationManagerServiceRef.getCurrentNetworkView();
        	 
  			   			// The layout is fetched by its registered name and run on all node views
  			   			// of that view.
  			   			CyLayoutAlgorithm layout = layoutManager.getLayout("yfiles.TreeLayout");
        	 
  			   			netView.updateView();
        	 
  			   			VisualStyle vs = mystyle;
  	        		    
  			   			// The layout task is handed to the task manager. The two-second sleep that
  			   			// follows comes before any container position is read from the view.
  			   			taskManagerRef.execute(layout.createTaskIterator(netView, layout.getDefaultLayoutContext(), CyLayoutAlgorithm.ALL_NODE_VIEWS, ""));
                
  			   			try {
  			   				Thread.sleep(2000);
  			   			} catch (InterruptedException e1) {
  			   				e1.printStackTrace();
  			   			}
  // voeg de containers
  			   			List<CyNode> mynodes = myNet.getNodeList();
        	 
	           		  for (int i=0;i<mynodes.size();i++){
	           			  System.out.println(" Node SUID: + " + mynodes.get(i).getSUID());
	           			  System.out.println(" naam in tabel: " + myNet.getDefaultNodeTable().getRow(mynodes.get(i).getSUID()).get("name", String.class));
	           		  }
	           			  
        	 
  			   			List<CyRow> myrows = myNet.getDefaultNodeTable().getAllRows();
  			   			naam = "";

  			   			x = 0;
  			   			y = 0;
  			   			width = 0;
  			   			height = 0;
  			   			gx = 0;
  			   			gy = 0;
  			   			System.out.println(" Size of node table: " + myrows.size());			   
         
  			   			// Second container pass over the new network. For each container row it
  			   			// finds the container's node by name and reads its position from the view.
  			   			// It then adds one node per stored gene at the container position plus the
  			   			// stored offset.
  			   			for (int i=0; i < myrows.size() ; i++) {
  			   				naam =  "";
  			   				// The shared name may be null, and a null value does not count as a
  			   				// container.
  			   				if  (( myrows.get(i).get("shared name",String.class)) != null) {
  			   					naam = ( myrows.get(i).get("shared name",String.class)).toString();
  			   				}
  			   				System.out.println(" i is "+ i + " en rij "+ myrows.get(i).get("name",String.class));
  			   				if ( keggnetwork && ( naam.equals("container") ) ) {
  			   					System.out.println("Yes a container.");
  			   					// Starts at SUID 0 and is replaced by the node whose name equals
  			   					// this row's name; the match compares the vertex SUID strings.
  			   					Long containerSUID = Long.parseLong("0");
  			   					for (int j=0;j< mynodes.size();j++) {
  			   						System.out.println(" we zoeken naar naam : " + (myrows.get(i).get("name",String.class)) ) ;
  			   						System.out.println(" Node SUID: " + mynodes.get(j).getSUID());
  			   						System.out.println(" naam in tabel: " + myNet.getDefaultNodeTable().getRow(mynodes.get(j).getSUID()).get("name", String.class));
  			   						if ( (myrows.get(i).get("name",String.class)).equals( myNet.getDefaultNodeTable().getRow(mynodes.get(j).getSUID()).get("name", String.class))) {
  			   							containerSUID = mynodes.get(j).getSUID();
  			   						}
  			   					}
  			   					System.out.println(" ok de container suid is: "  +  containerSUID.longValue());
  			   					List <String> genes = new ArrayList<String>();
  			   					x=Integer.parseInt(myrows.get(i).get("KEGG_NODE_X",String.class));
  			   					y=Integer.parseInt(myrows.get(i).get("KEGG_NODE_Y",String.class));
  			   					width=Integer.parseInt(myrows.get(i).get("KEGG_NODE_WIDTH",String.class));
  			   					height =Integer.parseInt(myrows.get(i).get("KEGG_NODE_HEIGHT",String.class));
  			   					System.out.println("All genes in this container: ");

// stap 1: zoek de container en de genen binnen de container gaan hieronder.
// stap 2 roep de genen uit binnen de container en plot ze.
   			    				
  			   					genes = myrows.get(i).getList("KEGG_NODE_LABEL_LIST",String.class);
  			   					// The flush and the view update come before the container's node
  			   					// view is read.
  			   					eventHelper.flushPayloadEvents();
                
  			   					netView.updateView();
                
  			   					View<CyNode> containerView = netView.getNodeView(myNet.getNode(containerSUID));
  			   					// The container position after layout; each member's offsets are
  			   					// added to these coordinates.
  			   					double containerX= containerView.getVisualProperty(BasicVisualLexicon.NODE_X_LOCATION);
  			   					double containerY= containerView.getVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION);
  			   					System.out.println(" Container X is "+containerX);
  			   					System.out.println(" Container Y is "+containerY);
                	
  			   					// Entries come in groups of four written by the first pass, so the
  			   					// list length is a multiple of four and only every fourth index
  			   					// starts a group.
  			   					for (int j=0; j< genes.size();j++){
                		 
  			   						if (j%4==0  ) {
  			   							System.out.println("Gene "+ genes.get(j));
  			   							System.out.println("suid"+ genes.get(j+1).toString());
  			   							System.out.println("x"+ genes.get(j+2));
  			   							System.out.println("y"+ genes.get(j+3));
                			 
  			   							int geneX = Integer.parseInt( genes.get(j+2));
  			   							int geneY = Integer.parseInt( genes.get(j+3));
                			 
  			   							// The stored SUID belongs to the original network, so the
  			   							// gene's label and KEGG values are read from network, not
  			   							// from myNet.
  			   							String thisnode = genes.get(j+1);
  			   							System.out.println("Create node for ABOVE GENE IN CONTAINER ");
                            	 
  			   							// Each member becomes a new node without edges.
  			   							CyNode node_x = myNet.addNode();
                            	
  			   							myNet.getRow(node_x).set(CyNetwork.NAME, network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_LIST_FIRST", String.class) );
  			   							// Flushed so the view can hold a node view for the new
  			   							// node before getNodeView is called. If that view is still
  			   							// null, no position is set and only a message is printed.
  			   							eventHelper.flushPayloadEvents();
  			   							System.out.println("Originele naam : " + (network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_LIST_FIRST", String.class)));
                            	 		
                            	 		// place the node at its offset from the container
                            	 		View<CyNode> nodeView = netView.getNodeView(node_x);
                            	 		if (nodeView == null ) {
                            	 			System.out.println(" Lege Nodeview ");
                            	 		} else {
                            	 			// A container at (300.0, 200.0) with stored offsets
                            	 			// "10" and "-10" places the gene at (310.0, 190.0).
                            	 			double nx = containerX + geneX; 
                            	 			double ny = containerY + geneY;

                            	 			System.out.println(" NODE x is : "+  nx);
                            	 			System.out.println(" Node y is : "+  ny);
                            	 			nodeView.setVisualProperty(BasicVisualLexicon.NODE_X_LOCATION,nx);
                            	 			nodeView.setVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION,ny);
                            	 			netView.updateView();
                            	 		}
                            	 	
                            	// Copies the original gene node's KEGG attributes, except
                            	// KEGG_NODE_X, KEGG_NODE_Y, KEGG_LINK and the list columns.
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_WIDTH", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_WIDTH", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_HEIGHT", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_HEIGHT", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_REACTIONID", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_REACTIONID", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_TYPE", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_TYPE", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_SHAPE", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_SHAPE", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL_COLOR", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_COLOR", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_FILL_COLOR", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_FILL_COLOR", String.class) );
                            	myNet.getDefaultNodeTable().getRow(node_x.getSUID()).set("KEGG_NODE_LABEL_LIST_FIRST", network.getDefaultNodeTable().getRow(Long.parseLong(thisnode)).get("KEGG_NODE_LABEL_LIST_FIRST", String.class) );
                            	 						
                            	 	}
                            	 
                            	 
                             }

                           }
  	        		    		
                           
                        }

  		      }
  	    
  		     
  		   }

  		};
  		

    	    // Create the button on the panel:
    	    JButton myButtonTree1 = new JButton("Calculate dominator tree");
    	    JButton myButtonTree2= new JButton("Calculate dominator tree");
    	
    	    // Both dominator buttons share one listener, so either one runs the same computation.
    	    myButtonTree1.addActionListener(buttonlistener);
    	    myButtonTree2.addActionListener(buttonlistener);
    	    
    	    
    	    	    
    	    // Create the button on the panel:
    	    JButton myButton = new JButton("Calculate dominator tree from paper");
    	    JButton myButtonTest = new JButton("Test dominator tree code");
    	    myButtonTest.setToolTipText("Please start it");
    	    // Builds a fixed graph of 13 vertices and 20 edges and prints its dominator tree with
    	    // R as root. This lets the Dominators code be checked without any network.
    	    myButtonTest.addActionListener( new ActionListener() {

    		   public void actionPerformed(ActionEvent e) {
    		      System.out.println(" The test dominator code button was pressed. ");
    		             		      
    		      DefaultDirectedGraph<String, DefaultEdge> directedGraph = new DefaultDirectedGraph<String, DefaultEdge>(DefaultEdge.class);

    		      directedGraph.addVertex("R");
    		      directedGraph.addVertex("A");
    		      directedGraph.addVertex("B");
    		      directedGraph.addVertex("C");
    		      directedGraph.addVertex("D");
    		      directedGraph.addVertex("E");
    		      directedGraph.addVertex("F");
    		      directedGraph.addVertex("G");
    		      directedGraph.addVertex("H");
    		      directedGraph.addVertex("I");
    		      directedGraph.addVertex("J");
    		      directedGraph.addVertex("K");
    		      directedGraph.addVertex("L");

    		      directedGraph.addEdge("R","A");
    		      directedGraph.addEdge("R","B");
    		      directedGraph.addEdge("R","C");
    		      directedGraph.addEdge("A","D");
    		      directedGraph.addEdge("B","A");
    		      directedGraph.addEdge("B","D");
    		      directedGraph.addEdge("B","E");
    		      directedGraph.addEdge("C","F");
    		      directedGraph.addEdge("C","G");
    		      directedGraph.addEdge("D","L");
    		      directedGraph.addEdge("E","H");
    		      directedGraph.addEdge("F","I");
    		      directedGraph.addEdge("G","I");
    		      directedGraph.addEdge("G","J");
    		      directedGraph.addEdge("H","K");
    		      directedGraph.addEdge("I","K");
    		      directedGraph.addEdge("J","I");
    		      directedGraph.addEdge("K","I");
    		      directedGraph.addEdge("K","R");
    		      directedGraph.addEdge("L","H");
    		      	      

    		      
    		      
    		      for (String nodestr: directedGraph.vertexSet())
    		      {
    		          System.out.println(String.format("Input node:  %s", nodestr));
    		      }

    		      for (DefaultEdge ee: directedGraph.edgeSet())
    		      {
    		          System.out.println(String.format("Input edge:  %s --> %s", directedGraph.getEdgeSource(ee),
    		            directedGraph.getEdgeTarget(ee)));
    		      }

    		      
    		      String root = null;
    		
    		      for (String tr: directedGraph.vertexSet())
    		      {
    		         if (directedGraph.incomingEdgesOf(tr).isEmpty())
    		         {
    		            root = tr;
    		         }
    		      }
    		      
                  root = "R";
                  System.out.println("The calculated root is: " + root);
    		      		     
    		      // The result also replaces the dominators field that the dominator listener
    		      // writes.
    		      dominators = Dominators.compute(directedGraph, root);
    		      
    		      Set<String> myset2=new HashSet<String>();
    		      myset2 = dominators.getDominationTree().vertexSet();
    		      
    		      for (String thisnode: myset2) {
    		    	  System.out.println("Dominator tree node: " + thisnode);
    		      }
    		      
    		      Dominators.DomTree<String> domTree = dominators.getDominationTree();
    		      
    		      for (String node: domTree.vertexSet())
    		      {
    		         for (Dominators.DomEdge edge: domTree.outgoingEdgesOf(node))
    		         {
    		            System.out.println("Dominator tree edge: " + domTree.getEdgeSource(edge) + " --> " + domTree.getEdgeTarget(edge));
    		         }
    		      }
    	          
    		      

    		   }
    		});
    	    
    	    myButton.setToolTipText("Please start it");
    	    
    	    // This listener prints the rows of the current network's USER node table and clones
    	    // the current network through a task. It then deletes nodes at random from whichever
    	    // network is current after the clone task was submitted.
    	    myButton.addActionListener( new ActionListener() {
    	    
    		   public void actionPerformed(ActionEvent e) {
    		      System.out.println(" The Calculate button was pressed. ");


				  Set<CyNetwork> myset2;
				  myset2 = cyNetworkManagerServiceRef.getNetworkSet();

				  Iterator networkIterator = myset2.iterator();

				  while (networkIterator.hasNext()) 
				  {
					  CyNetwork theNet = (CyNetwork) networkIterator.next();

					  System.out.println("deze netwerken zijn er: " +  CyNetwork.NAME );
    			 networkIterator.remove();
    		 
				  }
    		 
					CyNetwork curNet = cyApplicationManagerServiceRef.getCurrentNetwork();
					
				    nodeTable = curNet.getTable(CyNode.class, "USER" );
					
			        List<CyRow> rows;
			        rows = nodeTable.getAllRows();

					//Iterate over each row and print each field
			        Iterator<CyRow> rowIterator = rows.iterator();

					while( rowIterator.hasNext() )
					{
						CyRow row = rowIterator.next();

						Map<String,Object> rowMap = row.getAllValues();
						
						Iterator entryIterator = rowMap.entrySet().iterator();
						while (entryIterator.hasNext()) {
						        Map.Entry pair = (Map.Entry)entryIterator.next();
						        System.out.print(  pair.getKey() + " = " + pair.getValue() + "  ");
						        entryIterator.remove(); // avoids a ConcurrentModificationException
						    }
						System.out.println("");

						
					}
					// Create a task iterator with the parameters set above
				    TaskIterator ti = cloneNetworkTaskFactory.createTaskIterator(curNet);

					// Run the task (create a copy of the current network object to work with from here on out)
				    taskManagerRef.execute(ti);
					
				    // newNet is read after the clone task was handed to the task manager.
				    CyNetwork newNet = cyApplicationManagerServiceRef.getCurrentNetwork();
					System.out.println("Network contains " + newNet.getNodeCount() + " nodes.");
				    
				    Random rand = new Random();
				    int n = 0;
				    
					List<CyNode> mynodes = newNet.getNodeList();				    	    
			        Iterator<CyNode> nodeIterator = mynodes.iterator();

			        // remove nodes at random
			        while ( nodeIterator.hasNext() ) 
			        {
			        	CyNode currentNode = nodeIterator.next();
			        	nodeIterator.remove();
			        	
			        	
			        	// n is uniform in 1 to 50, and nodes with n above 24 are removed, so each
			        	// node is removed with probability 26/50, that is 52 percent.
			        	n = rand.nextInt(50) + 1;
			        	System.out.println("current node info: " + currentNode.getSUID() + "--" + n);
			        	
			        	if (n>24)
				        {
				        	List <CyNode> weg = new ArrayList<CyNode> ();
			        		weg.add(currentNode);
			
			        		// Each node is removed through a one-element list.
			        		newNet.removeNodes(weg);
			        		System.out.println("deze gaat weg: " + currentNode.getSUID() + "--" + n);
			
				        }			        
			        }

    		   }

    		    
    		});
           
    		System.out.println("Cytropanel widht " + myCytoPanel.getWidth());
    	    // This panel holds the sidebar and scrolls as a whole inside scrollPane, which is the
    	    // component added to the Cytoscape panel.
    	    final JPanel panel = new JPanel();
    	    panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

    	 
    	    final JScrollPane scrollPane = new JScrollPane(panel);
    	    // Scrolls 20 pixels per wheel step or arrow click.
    	    scrollPane.getVerticalScrollBar().setUnitIncrement(20);
    	    
    	    
    	    System.out.println("Panel one widht " + panel.getWidth() );
    	    final JPanel panel2 = new JPanel();
    	    panel2.setLayout(new BoxLayout(panel2, BoxLayout.PAGE_AXIS));
    	    // A fixed preferred and maximum size of 700 by 1130 pixels gives the COSMIC section
    	    // its scrollable height.
    	    panel2.setPreferredSize( new Dimension(700,1130));
            panel2.setMaximumSize(new Dimension(700, 1130));
    	    
    	    final JScrollPane scrollPane2 = new JScrollPane(panel2);
    	    scrollPane2.getVerticalScrollBar().setUnitIncrement(20);
    	    // Right-to-left orientation places the vertical scroll bar on the left side of the
    	    // pane.
    	    scrollPane2.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    	    	    
    	    
    	    
    	    final JPanel panel3 = new JPanel();
    	    panel3.setLayout(new BoxLayout(panel3, BoxLayout.PAGE_AXIS));
    	    
    	    final JScrollPane scrollPane3 = new JScrollPane(panel3);
    	    scrollPane3.getVerticalScrollBar().setUnitIncrement(20);
    	    scrollPane3.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    	    // The TCGA section uses the same layout with a height of 880 pixels.
    	    panel3.setPreferredSize( new Dimension(700,880));
            panel3.setMaximumSize(new Dimension(700, 880));
    	    
            // Fold-change section, holding its title and the radio buttons.
            final JPanel panel4 = new JPanel();
            final JPanel panel5 = new JPanel();
            
          
            
            JLabel label200 = new JLabel("Dominator tree");
            
            label200.setFont(new Font (label200.getFont().getName(),Font.BOLD,18));
            // The dominator instructions, the tree button, the directionality box and the legend
            // are added straight to the control panel. They sit above the scrollable sidebar,
            // which is added last.
            myCytoPanel.add(Box.createRigidArea(new Dimension(0, 10)));
            myCytoPanel.add(label200);
            
            
            JLabel label201 = new JLabel("Select one node in the network as root of the dominator tree.");   
   	        
           label201.setFont(new Font(label201.getFont().getName(),Font.PLAIN,12));
           myCytoPanel.add(Box.createRigidArea(new Dimension(0, 10)));
           myCytoPanel.add(label201);
           
           JLabel label202 = new JLabel("Then press the button.");   
	        
           label202.setFont(new Font(label202.getFont().getName(),Font.PLAIN,12));
           myCytoPanel.add(Box.createRigidArea(new Dimension(0, 10)));
          myCytoPanel.add(label202);
          
            myCytoPanel.add(Box.createRigidArea(new Dimension(10, 10)));
            myCytoPanel.add(myButtonTree1);
           
            myCytoPanel.add(Box.createRigidArea(new Dimension(0, 10)));
          
            
            JLabel label101 = new JLabel("Add directionality");
            label101.setAlignmentX(Component.LEFT_ALIGNMENT);
            label101.setFont(new Font (label101.getFont().getName(),Font.BOLD,18));
            myCytoPanel.add(Box.createRigidArea(new Dimension(0, 10)));
            myCytoPanel.add(label101);
            
            // Ticking or unticking this box runs listenerdirection, which recolors at once.
            JCheckBox direction = new JCheckBox(" Color tumor suppressors and oncogenes");
            
            myCytoPanel.add(Box.createRigidArea(new Dimension(10, 10)));
            direction.addActionListener(listenerdirection);
            direction.setAlignmentX(Component.LEFT_ALIGNMENT);
            myCytoPanel.add(direction);
            myCytoPanel.add(Box.createRigidArea(new Dimension(3, 3)));
            
            // The legend image is read from the bundled /legendA.png resource.
            JLabel map = new JLabel(new ImageIcon(this.getClass().getResource("/legendA.png")));
            myCytoPanel.add(map);

            
   
            JLabel label1 = new JLabel(" Select mutation types");
            label1.setAlignmentX(Component.LEFT_ALIGNMENT);
            panel2.add(Box.createRigidArea(new Dimension(20, 10)));
            panel2.add(label1);
            
            JPanel linksPane = new JPanel();
            linksPane.setLayout(new BoxLayout(linksPane, BoxLayout.PAGE_AXIS));
            JPanel rechtsPane = new JPanel();
            rechtsPane.setLayout(new BoxLayout(rechtsPane, BoxLayout.PAGE_AXIS));
            // Builds one ticked box per COSMIC class. Even indexes go to the right column and odd
            // ones to the left, so class 0 sits at the top right and class 1 at the top left.
            JCheckBox[] cosmicBoxes = new JCheckBox[classesCosmic.size()];
            for (int i = 0; i < classesCosmic.size(); i++) {
            	JCheckBox box = new JCheckBox(classesCosmic.get(i),true);
            	box.addActionListener(listenercheckboxcosmic);
            	// The name is the class index that listenercheckboxcosmic parses back.
            	box.setName("" + i);
            	cosmicBoxes[i] = box;
                if (i%2 == 0) {
                	
                	rechtsPane.add(box);
                	
                }
                else {
                	
              	  linksPane.add(box);  	  
                }
            }
            JPanel mutations2 = new JPanel();
            mutations2.setLayout(new BoxLayout(mutations2, BoxLayout.LINE_AXIS));
            mutations2.add(Box.createRigidArea(new Dimension(10, 10)));
            mutations2.add(linksPane);
            mutations2.add(Box.createRigidArea(new Dimension(5, 5)));
            mutations2.add(rechtsPane);
            mutations2.setAlignmentX(Component.LEFT_ALIGNMENT);
            panel2.add(mutations2);
     	    
            JLabel label3 = new JLabel(" Select COSMIC dataset");
            label3.setAlignmentX(Component.LEFT_ALIGNMENT);
            panel2.add(Box.createRigidArea(new Dimension(10, 10)));
            panel2.add(label3);
            
            JPanel checksPane = new JPanel();
     	    checksPane.setLayout(new BoxLayout(checksPane, BoxLayout.PAGE_AXIS));
     	    JPanel uberPane = new JPanel();
     	    uberPane.setLayout(new BoxLayout(uberPane,BoxLayout.LINE_AXIS));
     	    
     	    //start i=1 so the 'none' element is not listed
     	    for (int i=1; i< dataNames.size();i++) {
     	    	  // Dataset box i shows name i, is named "i" and is stored at cosmicChecks[i-1].
     	    	  // Bone is name 4, so its box is named "4" and sits at cosmicChecks[3].
     	    	  JCheckBox btn = new JCheckBox(cosmicdatasets.get(i));
     	    	  btn.addActionListener(listener);
	    	      btn.setName("" + i);
	    	      cosmicChecks[i-1] = btn;
	    	      checksPane.add(btn);
     	    }
     	    uberPane.add(Box.createRigidArea(new Dimension(10, 10)));
     	    uberPane.add(checksPane);
     	   uberPane.setAlignmentX(Component.LEFT_ALIGNMENT);
     	    panel2.add(uberPane);
     	    
     	      
     	    
     	    //Panel3 to add the TCGA datasets and mutations
     	    
              JLabel label11= new JLabel(" Select mutation types");
              label11.setAlignmentX(Component.LEFT_ALIGNMENT);
            
              panel3.add(Box.createRigidArea(new Dimension(20, 10)));
              panel3.add(label11);
              
              JPanel leftPane = new JPanel();
              leftPane.setLayout(new BoxLayout(leftPane, BoxLayout.PAGE_AXIS));
              JPanel rightPane = new JPanel();
              rightPane.setLayout(new BoxLayout(rightPane, BoxLayout.PAGE_AXIS));
              // TCGA class boxes, built like the COSMIC ones and wired to listenercheckboxtcga.
              JCheckBox[] tcgaBoxes = new JCheckBox[classes.size()];
              for (int i = 0; i < classes.size(); i++) {
              	  JCheckBox box = new JCheckBox(classes.get(i),true);
              	  box.addActionListener(listenercheckboxtcga);
              	  box.setName("" + i);
              	 
              	  tcgaBoxes[i] = box; 
                  if (i%2 == 0) {
                  	
                  	rightPane.add(box);
                  	
                  }
                  else {
                 	
              	  leftPane.add(box);  	  
                  }
              }
              JPanel mutations = new JPanel();
              mutations.setLayout(new BoxLayout(mutations, BoxLayout.LINE_AXIS));
              mutations.add(Box.createRigidArea(new Dimension(10, 10)));
              mutations.add(leftPane);
              mutations.add(Box.createRigidArea(new Dimension(5, 5)));
              mutations.add(rightPane);
              mutations.setAlignmentX(Component.LEFT_ALIGNMENT);
              panel3.add(mutations);
       	    
       	    panel3.add(Box.createRigidArea(new Dimension(20, 10)));
              JLabel label2 = new JLabel(" Select TCGA dataset");
              label2.setAlignmentX(Component.LEFT_ALIGNMENT);
              panel3.add(label2);
              
              // The same local panel variables are reused to build the TCGA dataset column.
              checksPane = new JPanel();
       	      checksPane.setLayout(new BoxLayout(checksPane, BoxLayout.PAGE_AXIS));
       	      uberPane = new JPanel();
              uberPane.setLayout(new BoxLayout(uberPane,BoxLayout.LINE_AXIS));
       	    //start i=1 so the 'none' element is not listed
       	    for (int i=1; i< tcgaNames.size();i++) {
       	    	  // TCGA box i lands at tcgaChecks[i-1], and the 32 datasets fill the array
       	    	  // exactly.
       	    	  JCheckBox btn = new JCheckBox(tcgadatasets.get(i));
       	    	  btn.addActionListener(listenertcga);
  	    	      btn.setName("" + i);
  	    	     
  	    	      tcgaChecks[i-1] = btn;
  	    	      checksPane.add(btn);
  	    	           }
            uberPane.add(Box.createRigidArea(new Dimension(10, 10)));
       	    uberPane.add(checksPane);
            uberPane.setAlignmentX(Component.LEFT_ALIGNMENT);
       	    panel3.add(uberPane);
    	    
       	    
       	    JLabel label7 = new JLabel("TCGA Fold Changes");
            label7.setAlignmentX(Component.LEFT_ALIGNMENT);
            label7.setFont(new Font (label7.getFont().getName(),Font.BOLD,18));
            panel4.add(Box.createRigidArea(new Dimension(0, 10)));
            panel4.add(label7);
            
            // The group lets only one fold-change dataset be chosen at a time.
            ButtonGroup group= new ButtonGroup();
            
       	    for (int i=1; i< foldchangedatasets.size();i++) {
       	    	  // Button i, from 1 to 3, is named "i" and stored at foldchangeRadioButtons[i-1].
       	    	  JRadioButton btn = new JRadioButton(foldchangedatasets.get(i));
       	    	  btn.addActionListener(listenerfoldchange);
  	    	      btn.setName("" + i);
  	    	     
  	    	      foldchangeRadioButtons[i-1] = btn;
  	    	      panel4.add(btn);
  	    	      group.add(btn);
  	    	           }
       	    
       	    
       	    
       	    JLabel label100 = new JLabel(" Dominator tree");
            label100.setAlignmentX(Component.LEFT_ALIGNMENT);
            label100.setFont(new Font (label100.getFont().getName(),Font.BOLD,18));
            panel5.add(Box.createRigidArea(new Dimension(0, 10)));
            panel5.add(label100);
            panel5.add(Box.createRigidArea(new Dimension(10, 10)));
            
            panel5.add(myButtonTree2);
    	    panel5.add(Box.createRigidArea(new Dimension(20, 20)));
    	   
    	    panel5.add(Box.createRigidArea(new Dimension(20, 20)));
    	   
           
    	     // if the icons cannot be found, the sections are shown without them
    	     Icon iconEmail24 = new ImageIcon("src/main/resource/img/Mail/Mail_24x24.png");
    	     Icon iconEmail16 = new ImageIcon("src/main/resource/img/Mail/Mail_16x16.png");
    	     Icon iconCal24 = new ImageIcon("src/main/resource/img/Calendar/Calendar_24x24.png");
    	     Icon iconGlobe24 = new ImageIcon("src/main/resource/img/Globe/Globe_24x24.png");
    	     
    	     SideBar sideBar = new SideBar(SideBar.SideBarMode.TOP_LEVEL, true, 300, false);
    	     
    	    
    	     // The sidebar gets three sections: COSMIC mutations, TCGA mutations and TCGA fold
    	     // changes, each wrapping one of the panels built above.
    	     SidebarSection ss1 = new SidebarSection(sideBar, "COSMIC Mutations", scrollPane2, iconCal24);
    	     sideBar.addSection(ss1);
    	        	     
    	     SidebarSection ss2 = new  SidebarSection(sideBar, "TCGA Mutations", scrollPane3, iconCal24);
    	     sideBar.addSection(ss2);
    	     SidebarSection ss3 = new  SidebarSection(sideBar, "TCGA Fold Changes", panel4, iconCal24);
    	     sideBar.addSection(ss3);
    	     
    	     panel.add(sideBar);
    	     
    	     // Only scrollPane is added to the control panel; the other panels reach the screen
    	     // through the sidebar.
    	     myCytoPanel.add(scrollPane);
    	     
    	    this.desktopApp = desktopApp;
    	    // The west CytoPanel and the control panel are kept for the menu action, which docks
    	    // the panel and selects it.
    	    this.cytoPanelWest = this.desktopApp.getCytoPanel(CytoPanelName.WEST);
    	    this.myControlPanel = myCytoPanel;
            
    	}  

   
    // depth-first walk over the outgoing edges, collecting the reached nodes and edges
    private void voegtoe(CyNode node, CyNetwork network) {
    	// Each node is recorded once, by its SUID text, before its outgoing edges are followed, so
    	// cycles stop at nodes already seen. Every outgoing edge of a newly visited node is
    	// recorded, even when it leads back to a node seen before. The edge pass therefore
    	// receives all edges whose source was reached. Nodes appear in nodeslist in depth-first
    	// order with the start node first. The recursion depth grows with the longest chain of
    	// newly reached nodes.
    	if (!nodeslist.contains(node.getSUID().toString())) {
    		nodeslist.add(node.getSUID().toString());
    		Iterable<CyEdge> edges = network.getAdjacentEdgeIterable(node, CyEdge.Type.OUTGOING);
    		Iterator<CyEdge> edgeit = edges.iterator();
    		while (edgeit.hasNext()) {
    			CyEdge edge = edgeit.next(); 
    			edgeslist.add(edge.getSUID().toString());    			   		
    			voegtoe(edge.getTarget(),network);
    		}
    	}
    } 
    
    /**
     * Reads the bundled tab-separated resource into slot number of the five lists, one row per
     * line including the first. The fields are gene, class, affected count, total count and
     * comma-separated sample names. A line with fewer than five fields, or with non-integer
     * counts, throws an unchecked exception that the IOException handler does not catch.
     */
    private void loadTcga(String filename,int number,List<List<String>> tcgagenes,List<List<String>> tcgaclasses,List<List<Integer>> tcgaaffected,List<List<Integer>> tcgatotal, List<List<String>> tcgasamples) {
   	// note: there is always a first element that is included by the loop and to be skipped, OK
		System.out.println("Start Loading TCGA genes and classes from: " + filename);

		// The name is looked up on the classpath, and a missing resource gives a null stream.
		InputStream inputStream = ControlPanelAction.class.getResourceAsStream(filename);
		InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
		BufferedReader reader = new BufferedReader(streamReader);

		// try (reader) closes the reader, and with it the underlying stream, when reading ends or
		// fails.
		try (reader) {
			for(String line; (line = reader.readLine()) != null; ) {
				// Each field comes from its own split of the same line, so all five lists grow by
				// one together and stay aligned.
				tcgagenes.get(number).add(line.split("\t")[0]);
				tcgaclasses.get(number).add(line.split("\t")[1]);
				tcgaaffected.get(number).add(Integer.parseInt(line.split("\t")[2]));
				tcgatotal.get(number).add(Integer.parseInt(line.split("\t")[3]));
				tcgasamples.get(number).add(line.split("\t")[4]);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
    }
    
 /**
  * Static counterpart of loadTcga for the COSMIC files, with the same five-field, tab-separated
  * format and the same behaviour on bad lines.
  */
 public static void loadCosmic(String filename,int number,List<List<String>> cosmicgenes,List<List<String>> cosmicclasses,List<List<Integer>> cosmicaffected,List<List<Integer>> cosmictotal,List<List<String>> cosmicsamples) {
    	// note: there is always a first element that is included by the loop and to be skipped, OK
		System.out.println("Start Loading Cosmic genes and classes from: " + filename);
				
		InputStream inputStream = ControlPanelAction.class.getResourceAsStream(filename);
		InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
		BufferedReader reader = new BufferedReader(streamReader);
		
		try (reader) {
			for(String line; (line = reader.readLine()) != null; ) {
				cosmicgenes.get(number).add(line.split("\t")[0]);
				cosmicclasses.get(number).add(line.split("\t")[1]);
				cosmicaffected.get(number).add(Integer.parseInt(line.split("\t")[2]));
				cosmictotal.get(number).add(Integer.parseInt(line.split("\t")[3]));
				cosmicsamples.get(number).add(line.split("\t")[4]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
 }

    /**
     * Reads comma-separated lines of gene, frequency and tumour type into the three cell-paper
     * lists; each line needs at least three fields. The frequency stays as text, and only the gene
     * and the type take part in coloring.
     */
    private void loadCellFreqs(String filename, List<String> genenames,List<String> freqs,List<String> tumors)
    {
    	// note: there is always a first element that is included by the loop and to be skipped, OK
    	System.out.println("Start Loading Frequencies from: " + filename);
    	
    	InputStream inputStream = ControlPanelAction.class.getResourceAsStream(filename);
    	InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
    	BufferedReader reader = new BufferedReader(streamReader);
    	
    	try (reader) {
    		for(String line; (line = reader.readLine()) != null; ) {
    			// gene, freq, tumortypeoronco
    			genenames.add(line.split(",")[0]);
    			freqs.add(line.split(",")[1]);
    			tumors.add(line.split(",")[2]);
    		}
        } catch (IOException e) {
        	e.printStackTrace();
    	}
    	
    }
    
    
/**
 * Reads tab-separated gene and fold-change pairs into the given slot. The value stays as text
 * until colorFoldChanges parses it.
 */
private void loadFoldChanges(String filename, int number,List<List<String>>  foldchangegenes,List<List<String>>  foldchangevalues) {
   	// note: there is always a first element that is included by the loop and to be skipped, OK
		System.out.println("Start loading Fold Changes from: " + filename);

		InputStream inputStream = ControlPanelAction.class.getResourceAsStream(filename);
		InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
		BufferedReader reader = new BufferedReader(streamReader);

		try (reader) {
			for(String line; (line = reader.readLine()) != null; ) {
				foldchangegenes.get(number).add(line.split("\t")[0]);
				foldchangevalues.get(number).add(line.split("\t")[1]);
	    		
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
}


// Colors the KEGG nodes of the current network by the mutation frequency of their gene.

private void colorGenes(List<List<String>> genes,List<List<String>> classes,List<List<Integer>> affected,List<List<Integer>> total,List<List<String>> samples,List<String> selectedClasses,boolean debug,boolean directionality) {
	
	// For each node of the current view, sums over the ticked datasets the distinct sample names
	// that carry a selected mutation class. It divides that sum by the summed dataset totals,
	// giving a percentage that chooses the fill and label colors written to the node table. Nodes
	// with no matching row get white with a black label. Nodes whose KEGG_ID starts with pat, cpd
	// or ko: are left untouched.
	CyNetworkView networkView = cyApplicationManagerServiceRef.getCurrentNetworkView();

	if (networkView == null) {
		System.out.println("No network view");
		return;
	}

	CyNetwork network = networkView.getModel();
		
	// Declared outside the node loop, but written to a row only when containsmutation is true, and
	// in that case they are recomputed for that node.
	String coolcolor ="#000000";
	String fontcolor= "#000000";

	List<Integer> uniquenumbers = new ArrayList<Integer>();
	List<Integer> totalnumbers = new ArrayList<Integer>();
	List<String> notyetuniquenames = new ArrayList<String>();

		

	// Genes are matched by KEGG_NODE_LABEL_LIST_FIRST with exact, case-sensitive string
	// comparison; a null label matches no row.
	for (View<CyNode> nodeView : networkView.getNodeViews()) {
		CyNode node = nodeView.getModel();
		CyRow nodeRow = network.getRow(node);
		String curgene = nodeRow.get("KEGG_NODE_LABEL_LIST_FIRST", String.class);
		
  		if (debug2 == true){
  			System.out.println("\n\nProcessing gene: "+ curgene  + " ================================================ ");
  		}
		
		// pathway, compound and KO nodes are not colored
		boolean printit = true;			      
		Map <String,Object> mymap = nodeRow.getAllValues();
		Iterator <Entry <String,Object>> entryIterator = mymap.entrySet().iterator();
			       

		// A node is skipped when a list-valued KEGG_ID prints as a string longer than four
		// characters whose characters 1 to 3, just after the opening bracket of List.toString, are
		// pat, cpd or ko:. A list printing as [cpd:C1] gives cpd.
		while (entryIterator.hasNext()) {
			Entry <String,Object> entry = entryIterator.next();
			if ((entry.getValue() != null) && (entry.getValue()  instanceof List<?>)) {
				String mystr = entry.getValue().toString();
				// Here debug is the boolean parameter, which hides the int field; every caller in
				// this class passes false.
				if (debug)System.out.println(" Ja hoor het is een lijst ");
				if (debug)System.out.println(" Key is " + entry.getKey());
				if (debug)System.out.println("List to string is " + mystr);
				if ( ( entry.getKey().equals("KEGG_ID") ) && ( mystr.length() > 4 ) ){
					String substr = mystr.substring(1,4);
					if (debug)System.out.println(" this is KEGG_ID and the wished substring is: "  + substr );
					if (substr.equals("pat")) {
						printit = false;
					}
					if (substr.equals("cpd")) {
						printit = false;
					}  
					if (substr.equals("ko:")) {
						printit = false;
					}   
				}
			}
		} 
		if ((printit == false ) && ( debug)) { 
			System.out.println(" don't color this one");
		}
  		
		//Check for the gene's existence in the selected tumor class
  		//If it does, check for it's frequency and use the proper colour
  		String mygene = null;
  		String myclass = null;
  		Integer myaffected = 0;
  		Integer mytotal = -1;
  		String mysamples = null; 
  		
  		
  		// The per-dataset lists are emptied for each node, so counts never carry over from one
  		// gene to the next.
  		uniquenumbers.clear();
  		totalnumbers.clear();

  		// for all entries of the gene in a dataset the sample names of the selected classes are collected
  		
  			
  			int startindex = 0;
   			int endindex = 0;
   			boolean containsmutation = false;
   			
  			debug2=false;
   			// debug2 is reset for each node and switched on only for the gene labelled PIK3CA.
   			if ((curgene != null) && (curgene.equals("PIK3CA"))) {	debug2 = true;	}
   			int mynumber = 0;
   			// COSMIC selections scan slots 1 to 47 and TCGA selections slots 1 to 32. The checked
   			// lists have 48 slots, so both ranges are in bounds.
   			if (iscosmic) { mynumber = 47; System.out.println("Cosmic dataset, size 47");}
   			else { mynumber = 32; System.out.println(" TCGA dataset, size 32");}
   				
   			for (int i = 1; i <= mynumber ; i++) {
   				// Sample names are collected per dataset, so a sample seen in two datasets counts
   				// once in each of them.
   				notyetuniquenames.clear();
   				// mytotal ends as the total column of the last row in the gene's range, whether or
   				// not that row's class is selected. That single total is the dataset's share of
   				// the denominator.
   				mytotal=-1;
   				int amountgenes = genes.get(i).size();
	  
   				// Empty slots, meaning unticked or unloaded datasets, are skipped.
   				if (amountgenes > 0 ) {
	   				System.out.println(" PROCESSING SELECTED DATASET NR: " + i + " ++++++++++++++++++++++++++++++++++" ) ; 
	   	   			// indexOf and lastIndexOf bound the gene's rows, so the rows of one gene must
	   	   			// be adjacent in the file; any rows lying between them are read as well.
	   	   			startindex = genes.get(i).indexOf(curgene);
	   	   			endindex = genes.get(i).lastIndexOf(curgene);
	   	   			if (debug2 == true) { System.out.println("start index :  " + startindex + " end " + endindex); }
	   	   
	   	   			if (startindex >= 0) { 
	   	   				for (int myindex = startindex  ; myindex <= endindex; myindex++) {
	   	   					mygene= genes.get(i).get(myindex);
	   	   					myclass= classes.get(i).get(myindex);
	   	   					myaffected = affected.get(i).get(myindex);
	   	   					mytotal= total.get(i).get(myindex);
	   	   					mysamples= samples.get(i).get(myindex);
	   	   					

	   	   					if (debug2 == true) { 
	   	   						System.out.println("Checking gene and type: " +mygene + "*" + myclass + "*"  );	  
	   	   						System.out.println(" selected classes: " );
	  	   	   					for (int w =1; w< selectedClasses.size(); w++) {
	  	   	   						System.out.println( "*"+ (selectedClasses.get(w)) +  "*");
	  	   	   					} 
	   	   					} 
	   	   					
	   	   					// Only rows whose class is in the active filter count toward the
	   	   					// frequency, and they also make containsmutation true for the node.
	   	   					if (selectedClasses.contains( myclass)) {
	   	   						if (debug2 == true ) {System.out.println(" The gene contains the mutation type");}
	   	   						containsmutation = true;
	   	   						//fill the list for this gene with new sample names
	   	  	   	   				String[] thenames  = mysamples.split(",");
	   	  	   	   					// Sample names are split on commas. Each row contributes every
	   	  	   	   					// name, duplicates included, until the set below removes them.
	   	  	   	   					for ( int k = 0; k < thenames.length; k++) {
	   	  	   	   					notyetuniquenames.add(thenames[k]); 
	   	  	   	   				} 
	   	   					} else {
	   	   						if (debug2 == true ) {System.out.println(" Gene does not have this mutation type");}
	   	   					}
	   	   				}
	   	   				
	   	   			}
   				}
   				
	   	  			   			
   				if (notyetuniquenames.size() > 0) {
   					if (debug2 == true ) {System.out.println(" NotYetUniqueNames > 0");}
   					// Duplicates within the dataset collapse here: rows listing "s1,s2" and
   					// "s2,s3" give 3 distinct samples.
   					Set<String> uniquenames = new HashSet<String>(notyetuniquenames);
   					if (debug2 == true ) {System.out.println("   Not unique and unique names count: " +  notyetuniquenames.size() +"  " + uniquenames.size());
   					System.out.println("   Add to uniquenumbers: " +  uniquenames.size() );
   					System.out.println("   Add to totalnumbers: " +  mytotal );
   					}
   					
   					// A dataset with no matching sample adds nothing to either sum.
   					uniquenumbers.add(uniquenames.size());
   					totalnumbers.add(mytotal);
   				}
   				
   			} 
   			   			
   			if (debug2 == true ) {System.out.println(" THE END  ---------------------------------");}
   			
   			
   			if (debug2 == true ) {
   				for (int m = 0; m < uniquenumbers.size();m++) {
   					System.out.println(" uniquenumbers " +  uniquenumbers.get(m) );
   				}	
   				for (int m = 0; m < totalnumbers.size();m++) {
   					System.out.println(" totalnumbers " +  totalnumbers.get(m));
   				}
   			}
   			
   			double freq = 0.0;
   			double sum1 = 0.0;
   			double sum2 = 0.0;
   			
   			if (containsmutation) {
   				for (int m = 0; m < uniquenumbers.size();m++) {
   					if (debug2 == true ) {System.out.println(" uniquenumbers "+ uniquenumbers.get(m) ); }
   					sum1 = sum1 + uniquenumbers.get(m);
   				}
   				for (int m = 0; m < totalnumbers.size();m++) {
   					if (debug2 == true ){ System.out.println(" totalnumbers "+  totalnumbers.get(m));}
   					sum2 = sum2 + totalnumbers.get(m);
   				}  
   				// freq is a percentage. Two datasets with 3 and 1 distinct samples and totals of
   				// 50 each give 100 × 4 / 100 = 4.
   				freq = 100 * (sum1) / (sum2);
   				System.out.println("freq: "+ freq );
   			}
	
   			if (containsmutation) { // dus genen waar frequentie voor gevonden is. 
   				coolcolor ="#000000";
   				fontcolor= "#000000";
   				// Without directionality the blue scale applies: above 10 gives blue4 with a white
   				// label, above 5 gives blue3, above 1 gives blue2, and anything else gives blue1.
   				// With freq 4 the node gets blue2hex.
   				if ( freq > 10 ) {
   					coolcolor = blue4hex;
   					fontcolor= "#FFFFFF";
   				} else if ( freq >5 ) {
   					coolcolor = blue3hex;
   				} else if ( freq > 1) {
   					coolcolor = blue2hex;
   				} else {
   					coolcolor = blue1hex;
   				}
   			}
  		        
  		    // Directionality replaces the blue choice. Genes absent from the cell-paper list are
  		    // graded in grey. Listed genes are graded in blue, or in red when their type is onco,
  		    // using the same cut-offs. The white label starts above 5 for blue and red, but only
  		    // above 10 for grey.
  		    if (directionality && containsmutation) {
  		    	coolcolor = "#000000"; 
  		    	fontcolor= "#000000";
  		    	
  		    	//Coloring of the onco and tumor suppressor
   				if ( freq > 10 ) {
   					coolcolor = grey4hex;
   					fontcolor= "#FFFFFF";
   				} else if ( freq >5 ) {
   					coolcolor = grey3hex;
   				} else if ( freq > 1) {
   					coolcolor = grey2hex;
   				} else {
   					coolcolor = grey1hex;
   				}
   				
   				// genes in the cell paper list are colored blue, oncogenes red
   				
   				int cellindex = cellgenes.indexOf(curgene); // Get the position of current gene from the original dataset (read once at inception of this program).
   				// cellindex is the gene's position in the cell-paper lists, which were read once
   				// at construction; the match is exact.
   				if (cellindex >= 0) {
 					System.out.println("Found cell paper freq and type of: " +  curgene + " " +  cellgenes.get(cellindex) + " " +  cellfreqs.get(cellindex)+ " "+ celltumortype.get(cellindex));
   					if ( freq >10) {
   						coolcolor = blue4hex;
   						fontcolor= "#FFFFFF";
   					} else if ( freq >5 ) {
   							coolcolor = blue3hex;
   							fontcolor= "#FFFFFF";
			 				} else if ( freq > 1) {
			 					coolcolor = blue2hex;
			 				} else {
			 					coolcolor = blue1hex;
			 				}
   					if (celltumortype.get(cellindex).equals("onco")) {
   						if ( freq >10) {
   							coolcolor = red4hex;
   							fontcolor= "#FFFFFF";
   						} else if ( freq >5 ) {
   								coolcolor = red3hex;
   								fontcolor= "#FFFFFF";
	   						} else if ( freq > 1) {
	   							coolcolor = red2hex;
	   						} else {
	   							coolcolor = red1hex;
	   						 }
   					}
   				}
   				       			
   				
   			}
  		        
  		    // Results go into KEGG_NODE_FILL_COLOR and KEGG_NODE_LABEL_COLOR as hex text, and
  		    // nodes that are not colorable keep their values.
  		    if (printit) {

  		    	if (containsmutation) {
  		    		nodeRow.set("KEGG_NODE_FILL_COLOR", coolcolor);
  		    		nodeRow.set("KEGG_NODE_LABEL_COLOR", fontcolor);
  		    	} else {
  		    		// Nodes with no selected mutation are reset, which also clears colors left by
  		    		// an earlier selection.
  		    		nodeRow.set("KEGG_NODE_FILL_COLOR", "#FFFFFF");
  		    		nodeRow.set("KEGG_NODE_LABEL_COLOR", "#000000");
  		    	}
  		    	
  		    }

	}
	

    // A single view refresh runs after all rows are written.
    networkView.updateView();
    
	return ;
	
}

/**
 * Looks up each node's first KEGG label in the chosen fold-change dataset and paints the node view
 * directly. Positive values get blue and zero or negative values get red, darker as the magnitude
 * grows. Nodes without a value are painted white with black labels. Nodes whose KEGG_ID starts
 * with pat, cpd or ko: are skipped by the same test as in colorGenes. Unlike colorGenes, it sets
 * visual properties on the view and leaves the table columns alone.
 */
private void colorFoldChanges(List<String> genes,List<String> foldchanges) {
	
	CyNetworkView networkView = cyApplicationManagerServiceRef.getCurrentNetworkView();

	if (networkView == null) {
		System.out.println("No network view");
		return;
	}

	CyNetwork network = networkView.getModel();
		
	Color coolcolor = Color.BLACK;
	Color fontcolor= Color.BLACK;

	List<Integer> uniquenumbers = new ArrayList<Integer>();
	List<Integer> totalnumbers = new ArrayList<Integer>();
	List<String> notyetuniquenames = new ArrayList<String>();
		

	for (View<CyNode> nodeView : networkView.getNodeViews()) {
		CyNode node = nodeView.getModel();
		CyRow nodeRow = network.getRow(node);
		String curgene = nodeRow.get("KEGG_NODE_LABEL_LIST_FIRST", String.class);
		
  		if (debug2 == true){
  			System.out.println("\n\nProcessing gene: "+ curgene  + " ================================================ ");
  		}
		
		// pathway, compound and KO nodes are not colored
		boolean printit = true;			      
		Map <String,Object> mymap = nodeRow.getAllValues();
		Iterator <Entry <String,Object>> entryIterator = mymap.entrySet().iterator();
			       

		while (entryIterator.hasNext()) {
			Entry <String,Object> entry = entryIterator.next();
			if ((entry.getValue() != null) && (entry.getValue()  instanceof List<?>)) {
				String mystr = entry.getValue().toString();
				// Here debug is the int field, so these prints need debug == 1.
				if (debug == 1)System.out.println(" Ja hoor het is een lijst ");
				if (debug == 1)System.out.println(" Key is " + entry.getKey());
				if (debug == 1)System.out.println("List to string is " + mystr);
				if ( ( entry.getKey().equals("KEGG_ID") ) && ( mystr.length() > 4 ) ){
					String substr = mystr.substring(1,4);
					if (debug == 1)System.out.println(" this is KEGG_ID and the wished substring is: "  + substr );
					if (substr.equals("pat")) {
						printit = false;
					}
					if (substr.equals("cpd")) {
						printit = false;
					}  
					if (substr.equals("ko:")) {
						printit = false;
					}   
				}
			}
		} 
		if ((printit == false ) && ( debug == 1)) { 
			System.out.println(" don't color this one");
		}
  		
  		String mygene = null;
  		String myclass = null;
  		Integer myaffected = 0;
  		Integer mytotal = -1;
  		String mysamples = null; 
  		
  		
  		uniquenumbers.clear();
  		totalnumbers.clear();
  		
  			
  			int startindex = 0;
   			int endindex = 0;
   			boolean hasfoldchange = false;
   			debug2=false;
   	        if ((curgene != null) && (curgene.equals("PIK3CA"))) {	debug2 = true;	}
   	    	Double foldchange = 0.0;

   	        // Only the first occurrence of the gene in the dataset is used.
   	        startindex = genes.indexOf(curgene);

   	        //if we find it! (index 0 is the first line of the file, which is skipped)
           if (startindex > 0){
           	// Text that is not a number makes parseDouble throw NumberFormatException, which is
           	// not caught here.
           	foldchange = Double.parseDouble(foldchanges.get(startindex));
           	System.out.println("Found Fold Change for gene " + curgene + " value " + foldchange);
           	
           	hasfoldchange = true;
           }
   	   
	   	  			   			
	
   			if (hasfoldchange) {
   				
   				// Zero is not greater than 0, so a value of exactly 0 falls into the red branch
   				// and gets red1.
   				if (foldchange > 0) {
   						
   					fontcolor= Color.BLACK;
       				// Positive scale: above 3 gives blue4 with a white label, above 2 gives blue3,
       				// above 1 gives blue2, and anything else gives blue1. A value of 2.5 gives
       				// blue3 with a black label.
       				if ( foldchange > 3 ) {
       					coolcolor = blue4;
       					fontcolor= Color.WHITE;
       				} else if ( foldchange > 2 ) {
       					coolcolor = blue3;
       				} else if ( foldchange > 1) {
       					coolcolor = blue2;
       				} else {
       					coolcolor = blue1;
       				}
   				} else {
   				    	
   					fontcolor= Color.BLACK;
   					// The negative scale mirrors it: below -3 gives red4 and below -2 gives red3,
   					// both with white labels; below -1 gives red2 and anything else gives red1. A
   					// value of -1.5 gives red2.
   					if ( foldchange < -3 ) {
   						coolcolor = red4;
   						fontcolor= Color.WHITE;
   					} else if ( foldchange < -2 ) {
   							coolcolor = red3;
   							fontcolor= Color.WHITE;
   		 				} else if ( foldchange < -1) {
   		 					coolcolor = red2;
   		 				} else {
   		 					coolcolor = red1;
   		 				}
   							
   				}
   	
   			}
		  		        
		    if (printit) {

			    	if (hasfoldchange) {
			    		if ( debug == 1)System.out.println(" curgene in genes with a foldchange: " + curgene);
			    		// Set as visual properties on the node view rather than as table values.
			    		nodeView.setVisualProperty(BasicVisualLexicon.NODE_FILL_COLOR, coolcolor);
			    		nodeView.setVisualProperty(BasicVisualLexicon.NODE_LABEL_COLOR, fontcolor);
			    		
			    	} else {
		    		// Clears earlier fold-change colors from colorable nodes that have no value in
		    		// this dataset.
		    		nodeView.setVisualProperty(BasicVisualLexicon.NODE_FILL_COLOR, Color.WHITE);
		    		nodeView.setVisualProperty(BasicVisualLexicon.NODE_LABEL_COLOR, Color.BLACK);
			    	}
			
		    }

	}
	

    networkView.updateView();
    
	return ;
	
}

    
    /**
     * Invoked by Cytoscape when user has clicked on our menu item in the Apps menu
     */
    public void actionPerformed(ActionEvent e)
    {
    	
    	// Docks the west panel if it is hidden, so that the tab selected below is visible.
    	if (cytoPanelWest.getState() == CytoPanelState.HIDE) {
            cytoPanelWest.setState(CytoPanelState.DOCK);
        }

        int index = cytoPanelWest.indexOfComponent(myControlPanel);

        // If the control panel is not among the west panel's components, the method returns after
        // docking without selecting anything.
        if (index == -1) {
            return;
        }

        cytoPanelWest.setSelectedIndex(index);
    }
    
 
}
