/*
 * Intercepts execution of a bulk write batch so the agent reports it as an external MongoDB call.
 * The nested Run reads its write type and its outer operation's namespace, maps the type to an
 * operation label, takes host and port from the connection's server id, reports all of these, then
 * runs the driver's own execute body and returns its result.
 */
package com.mongodb.operation;

import com.mongodb.MongoNamespace;
import com.mongodb.ServerAddress;
import com.mongodb.bulk.BulkWriteResult;
import com.mongodb.bulk.WriteRequest;
import com.mongodb.connection.Connection;
import com.tingyun.agent.proxy.AgentProxy;
import com.tingyun.agent.proxy.TracedMethod;
import com.tingyun.agent.proxy.datastore.DatastoreVendor;
import com.tingyun.agent.proxy.external.ExternalParametersFactory;
import com.tingyun.api.agent.Trace;
import com.tingyun.api.agent.inspect.Inspect;
import com.tingyun.api.agent.inspect.Inspecter;

@Inspect
public abstract class MixedBulkWriteOperation{
	public abstract MongoNamespace getNamespace();
	
	
	@Inspect
	private static class Run{
		// Bound by name to the woven class's synthetic outer-instance field
		final MixedBulkWriteOperation this$0 = Inspecter.callOriginal();
		private final WriteRequest.Type type = Inspecter.callOriginal();
		
	    @Trace(leaf = true)
	    BulkWriteResult execute(final Connection connection) {
	    	// Any write type other than insert, delete or update is reported as other, so the
	    	// label passed to the report is never null.
	    	String operation = null;
	    	if (type == WriteRequest.Type.INSERT) {
	    		operation = "insert";
	    	} else if(type == WriteRequest.Type.DELETE) {
	    		operation = "delete";
	    	} else if(type == WriteRequest.Type.UPDATE) {
	    		operation = "update";
	    	}else{
	    		operation = "other";
	    	}	
	        String collectionName = this$0.getNamespace().getCollectionName();
	        // The address here comes through the connection id's server id, not through the
	        // description's server address used for getMore.
	        ServerAddress address = connection.getDescription().getConnectionId().getServerId().getAddress();
	        TracedMethod tracedMethod = AgentProxy.getAgent().getTracedMethod();
	        tracedMethod.reportAsExternal(ExternalParametersFactory.createForNoSQL(DatastoreVendor.MongoDB.name(), 
	        					collectionName, operation, address.getHost(), address.getPort(), this$0.getNamespace().getDatabaseName()));
	    	return Inspecter.callOriginal();
	    }
	}
}
