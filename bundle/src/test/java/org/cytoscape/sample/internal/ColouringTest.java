/*
 * Checks how the ZDOG panel's dataset and option controls colour the KEGG example pathway. Each
 * test clicks buttons found through Program, then reads either the fill and label colour columns
 * of gene nodes or the view's rendered fill. Each test starts from a fresh Program with the
 * pathway open, so no ticked box carries over between tests.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import org.cytoscape.application.swing.CyNodeViewContextMenuFactory;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.presentation.property.BasicVisualLexicon;
import org.cytoscape.view.vizmap.VisualStyle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ColouringTest {
	private Program program;
	private CyNetwork pathway;

	/**
	 * Runs before every test, giving each a new host and pathway.
	 */
	@BeforeEach
	void openThePathway() throws Exception {
		program = new Program();
		pathway = program.open("kegg-pathway.xgmml");
	}

	/**
	 * Looks the gene up by its first KEGG label; Program.node throws an AssertionError when no
	 * node carries it.
	 */
	private String fill(String gene) {
		return pathway.getRow(Program.node(pathway, "KEGG_NODE_LABEL_LIST_FIRST", gene)).get("KEGG_NODE_FILL_COLOR", String.class);
	}

	private String label(String gene) {
		return pathway.getRow(Program.node(pathway, "KEGG_NODE_LABEL_LIST_FIRST", gene)).get("KEGG_NODE_LABEL_COLOR", String.class);
	}

	@Test
	void cosmicDatasetsColourGenesByThePooledFrequencyOfTheChosenMutationTypes() {
		program.button(JCheckBox.class, "Adrenal gland").doClick();
		// PIK3CA: 5 distinct samples of 100, TP53 8, KRAS 12; PTEN is not in the data; the compound stays as it is
		assertEquals("#3399FF", fill("PIK3CA"));
		assertEquals("#0000FF", fill("TP53"));
		assertEquals("#000082", fill("KRAS"));
		assertEquals("#FFFFFF", label("KRAS"));
		assertEquals("#FFFFFF", fill("PTEN"));
		assertEquals("#CCCCFF", fill("C05981"));

		program.button(JCheckBox.class, "Autonomic ganglia").doClick();
		// PIK3CA: (5 + 4) samples of (100 + 10)
		assertEquals("#0000FF", fill("PIK3CA"));

		// Ticking a mutation type changes which mutations are counted; TP53 and PIK3CA both move
		// to the fill PIK3CA had at 5%.
		program.button(JCheckBox.class, "Substitution - Missense").doClick();
		assertEquals("#3399FF", fill("TP53"));
		assertEquals("#3399FF", fill("PIK3CA"));
	}

	@Test
	void directionalityColoursOncogenesRedSuppressorsBlueAndTheRestGrey() {
		program.button(JCheckBox.class, "Adrenal gland").doClick();
		// The leading space is part of the button's text and must match exactly.
		program.button(JCheckBox.class, " Color tumor suppressors and oncogenes").doClick();

		assertEquals("#FF5050", fill("PIK3CA"));
		assertEquals("#0000FF", fill("TP53"));
		assertEquals("#8C8C8C", fill("RPTOR"));
	}

	@Test
	void aTcgaDatasetColoursGenesUnticksCosmicAndTellsTheNodeMenu() {
		program.button(JCheckBox.class, "Adrenal gland").doClick();
		program.button(JCheckBox.class, "Adrenocortical Carcinoma").doClick();

		// TP53: 10 distinct samples of 90
		assertEquals("#000082", fill("TP53"));
		assertEquals("#FFFFFF", fill("PIK3CA"));
		// Picking a TCGA dataset clears the COSMIC tick set just before.
		assertFalse(program.button(JCheckBox.class, "Adrenal gland").isSelected());
		// The node menu factory is fetched as a service and cast to its concrete class to read
		// TCGAnumber.
		assertEquals(1, ((CosmicNodeViewContextMenuFactory) program.service(CyNodeViewContextMenuFactory.class)).TCGAnumber);
	}

	@Test
	void theZdogStyleShowsTheColoursOfTheRows() {
		CyNetworkView view = program.host.getCurrentNetworkView();
		VisualStyle zdog = program.host.getAllVisualStyles().stream().filter(s -> s.getTitle().equals("ZDOG Visual Style")).findFirst().get();
		// The style is set before the click, so the assertions check that the view follows row
		// colours written afterwards. KRAS's row values #000082 and #FFFFFF come back as view
		// colours.
		program.host.setVisualStyle(zdog, view);

		program.button(JCheckBox.class, "Adrenal gland").doClick();

		CyNode kras = Program.node(pathway, "KEGG_NODE_LABEL_LIST_FIRST", "KRAS");
		assertEquals(Color.decode("#000082"), view.getNodeView(kras).getVisualProperty(BasicVisualLexicon.NODE_FILL_COLOR));
		assertEquals(Color.WHITE, view.getNodeView(kras).getVisualProperty(BasicVisualLexicon.NODE_LABEL_COLOR));
	}

	@Test
	void aFoldChangeColoursByItsSignAndSize() {
		program.button(JRadioButton.class, "Bladder Urotherial Carcinoma").doClick();

		CyNetworkView view = program.host.getCurrentNetworkView();
		// PIK3CA 3.4, TP53 -2.5, AKT1 0.4; PTEN has none
		assertEquals(new Color(0, 0, 130), colour(view, "PIK3CA"));
		assertEquals(new Color(240, 0, 0), colour(view, "TP53"));
		assertEquals(new Color(51, 204, 255), colour(view, "AKT1"));
		assertEquals(Color.WHITE, colour(view, "PTEN"));
	}

	/**
	 * Reads the rendered fill from the view rather than a row column.
	 */
	private Object colour(CyNetworkView view, String gene) {
		return view.getNodeView(Program.node(pathway, "KEGG_NODE_LABEL_LIST_FIRST", gene)).getVisualProperty(BasicVisualLexicon.NODE_FILL_COLOR);
	}
}
