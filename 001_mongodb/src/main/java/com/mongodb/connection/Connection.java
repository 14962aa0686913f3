/*
 * Intercepts the driver's cursor getMore call so the agent records it as an external MongoDB
 * request, tagged with collection, database and server host and port, then runs the driver
 * method's own body and returns its result unchanged.
 */
package com.mongodb.connection;

import com.mongodb.MongoNamespace;
import com.tingyun.agent.proxy.AgentProxy;
import com.tingyun.agent.proxy.TracedMethod;
import com.tingyun.agent.proxy.datastore.DatastoreVendor;
import com.tingyun.agent.proxy.external.ExternalParametersFactory;
import com.tingyun.api.agent.Trace;
import com.tingyun.api.agent.inspect.Inspect;
import com.tingyun.api.agent.inspect.Inspecter;
import com.tingyun.api.agent.inspect.MatchType;

import org.bson.codecs.Decoder;

@Inspect(type=MatchType.Interface)
public abstract class Connection{
	@Trace(leaf = true)
	public <T> QueryResult<T> getMore(final MongoNamespace namespace, final long cursorId, final int numberToReturn, final Decoder<T> resultDecoder) {
        TracedMethod tracedMethod = AgentProxy.getAgent().getTracedMethod();
        // The report is made before the call runs, so it is recorded even when the query itself
        // later throws.
        tracedMethod.reportAsExternal(ExternalParametersFactory.createForNoSQL(DatastoreVendor.MongoDB.name(), 
				namespace.getCollectionName(), "getMore", getDescription().getServerAddress().getHost(),
				          getDescription().getServerAddress().getPort(), namespace.getDatabaseName()));
		return Inspecter.callOriginal();
	}
	public abstract ConnectionDescription getDescription();
}
