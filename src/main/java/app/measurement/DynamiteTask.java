/*
 * Handles one request from the dynamite service as a Runnable, choosing its branch by taskType;
 * each branch ends by handing the callback to another component rather than returning a value.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzo;

import tasks.SessionTask;

public final class DynamiteTask implements Runnable
{
	public final int taskType;
	public final u0_2 callback;
	public final AppMeasurementDynamiteService service;

	public DynamiteTask(AppMeasurementDynamiteService service, u0_2 callback, int taskType)
	{
		this.taskType = taskType;
		this.callback = callback;
		this.service = service;
	}

	@Override
	public final void run()
	{
		zzo info;
		int i = this.taskType;
		// Type 0 prepares the session and queues a SessionTask; every other value takes the
		// default branch.
		switch(i)
		{
			default: {
				AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
				AppController appController = appMeasurementDynamiteService.d;
				EventListener listener = appController.eventListener;
				AppController.require(listener);
				// A null enabled flag on the controller is delivered as false.
				listener.deliver(this.callback, appController.enabled != null && appController.enabled);
				break;
			}
			case 0: {
				MeasurementSession session = this.service.d.getSession();
				session.init();
				session.begin();
				info = session.buildInfo(false);
				session.submit(new SessionTask(session, info, this.callback, 10));
				break;
			}
		}
	}
}
