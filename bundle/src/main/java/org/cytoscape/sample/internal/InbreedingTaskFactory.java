/*
 * Task factory that passes the application and network-factory services to a new InbreedingTask
 * for each requested iterator, so every run starts with empty maps.
 */
package org.cytoscape.sample.internal;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyNetworkFactory;
import org.cytoscape.work.AbstractTaskFactory;
import org.cytoscape.work.TaskIterator;

public class InbreedingTaskFactory extends AbstractTaskFactory {

		private final CyApplicationManager cyApplicationManagerServiceRef;
		private final CyNetworkFactory cyNetworkFactoryServiceRef;


	   public InbreedingTaskFactory(final CyApplicationManager cyApplicationManagerServiceRef,final CyNetworkFactory cyNetworkFactoryServiceRef) {
		  this.cyApplicationManagerServiceRef = cyApplicationManagerServiceRef;
	      this.cyNetworkFactoryServiceRef = cyNetworkFactoryServiceRef; 
	   }

	   /**
	    * Each iterator holds exactly one task.
	    */
	   public TaskIterator createTaskIterator() {
	      return new TaskIterator(new InbreedingTask(cyApplicationManagerServiceRef,cyNetworkFactoryServiceRef));
	   }
	}
