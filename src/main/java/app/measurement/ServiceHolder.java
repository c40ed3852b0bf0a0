/*
 * Gives subclasses the ServiceHost's worker, service client and task queue, reading each from the
 * host on every call and passing it to checkNotNull before returning it; the host's context goes
 * to SessionHolder.
 */
package app.measurement;

import base.SessionHolder;

public abstract class ServiceHolder extends SessionHolder
{
	public final ServiceHost host;

	public ServiceHolder(ServiceHost host)
	{
		super(host.context);
		this.host = host;
	}

	public final Worker getWorker()
	{
		Worker worker = this.host.worker;
		ServiceHost.checkNotNull(worker);
		return worker;
	}

	public final ServiceClient getService()
	{
		ServiceClient service = this.host.service;
		ServiceHost.checkNotNull(service);
		return service;
	}

	public final TaskQueue getQueue()
	{
		TaskQueue queue = this.host.queue;
		ServiceHost.checkNotNull(queue);
		return queue;
	}
}
