/*
 * Runs one billing lookup as a Callable, chosen by mode. The first constructor sets mode 4, which
 * falls to the default branch: it asks the billing service for subscription details in batches,
 * parses each JSON entry into SkuDetails and hands a result code, message and list to the
 * BillingManager, returning null. The second constructor takes a mode and string arguments; modes
 * 0 and 2 call queryPurchases and modes 1 and 3 call queryHistory on the owner's host service,
 * returning that value.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import billing.BillingManager;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.v_2;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.play_billing.j2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SkuDetailsTask implements Callable
{
	/**
	 * Values 0 to 3 pick a service query; the first constructor's 4 reaches the default branch.
	 */
	public final int mode;
	public final Object primary;
	public final String itemType;
	public final Object secondary;
	public final Object owner;

	public SkuDetailsTask(c_2 client, ArrayList skus, BillingManager listener)
	{
		this.mode = 4;
		this.primary = client;
		this.itemType = "subs";
		this.secondary = skus;
		this.owner = listener;
	}

	public SkuDetailsTask(TaskOwner taskOwner, String itemType, String primary, String secondary, int mode)
	{
		this.mode = mode;
		this.itemType = itemType;
		this.primary = primary;
		this.secondary = secondary;
		this.owner = taskOwner;
	}

	@Override
	public final Object call()
	{
		Object result;
		TaskOwner taskOwner;
		ServiceClient service;
		switch(this.mode)
		{
			default: {
				c_2 client = (c_2)this.primary;
				String skuType = this.itemType;
				List skuList = (List)this.secondary;
				BillingManager listener = (BillingManager)this.owner;
				client.getClass();
				// Gathers details across batches; falling off the end of the labeled block below,
				// or breaking out of it by label, discards the list so the listener gets null.
				ArrayList detailsList = new ArrayList();
				int size = skuList.size();
				int start = 0;
				String message;
				int responseCode;
				// The ids are queried in batches of at most 20
				while (true)
				{
					// An empty id list ends here at once, reporting code 0 with an empty message
					// and an empty list.
					if ( start >= size )
					{
						responseCode = 0;
						message = "";
						break;
					}
					int next = start + 20;
					// For 45 ids the batches are 0-20, 20-40 and 40-45: at start 40, next is 60,
					// which is capped to the size.
					int end = next > size ? size : next;
					ArrayList batch = new ArrayList(skuList.subList(start, end));
					Bundle query = new Bundle();
					query.putStringArrayList("ITEM_ID_LIST", batch);
					query.putString("playBillingLibraryVersion", client.b);
					failed:
					{
						Bundle response;
						try
						{
							// With m set, the query is sent through call d together with an extra
							// bundle whose entries depend on the API version.
							if ( client.m )
							{
								l2_2 billingService = client.g;
								String packageName = client.e.getPackageName();
								int apiVersion = client.j;
								client.u.getClass();
								if (client.r)
								{
									client.u.getClass();
								}
								String libraryVersion = client.b;
								Bundle extraParams = new Bundle();
								// Both extras are added only when the client's API version is at
								// least 9; below that the extra bundle is sent empty.
								if ( apiVersion >= 9 )
								{
									extraParams.putString("playBillingLibraryVersion", libraryVersion);
								}
								if ( apiVersion >= 9 )
								{
									extraParams.putBoolean("enablePendingPurchases", true);
								}
								response = ((j2_2)billingService).d(10, packageName, skuType, query, extraParams);
							}
							else
							{
								// Otherwise the request is marshalled into a parcel by hand
								l2_2 billingService = client.g;
								String packageName = client.e.getPackageName();
								j2_2 stub = (j2_2)billingService;
								Parcel request = stub.f();
								request.writeInt(3);
								request.writeString(packageName);
								request.writeString(skuType);
								int parcelFlag = m2_2.a;
								// The 1 written ahead of the bundle flags it as present, per the
								// usual Parcelable convention, and the reply is recycled once the
								// response bundle has been read from it.
								request.writeInt(1);
								query.writeToParcel(request, 0);
								Parcel reply = stub.B(request, 2);
								response = (Bundle)m2_2.a(reply, Bundle.CREATOR);
								reply.recycle();
							}
						}
						catch ( Exception exception )
						{
							m_2.f("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", exception);
							client.i(v_2.a(43, 8, x_2.k));
							message = "Service connection is disconnected.";
							responseCode = -1;
							break failed;
						}
						message = "Item is unavailable for purchase.";
						if ( response == null )
						{
							m_2.e("BillingClient", "querySkuDetailsAsync got null sku details list");
							c_2.class.cast(client).i(v_2.a(44, 8, x_2.q));
						}
						else
						{
							if ( !response.containsKey("DETAILS_LIST") )
							{
								responseCode = m_2.a("BillingClient", response);
								message = m_2.c("BillingClient", response);
								if ( responseCode != 0 )
								{
									m_2.e("BillingClient", "getSkuDetails() failed. Response code: " + responseCode);
									client.i(v_2.a(23, 8, x_2.a(message, responseCode)));
									// Leaves the loop and keeps the details gathered so far
									break;
								}
								// A zero code without a details list is reported as code 6, and
								// like the nonzero case it keeps the details gathered from earlier
								// batches.
								m_2.e("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
								client.i(v_2.a(45, 8, x_2.a(message, 6)));
								responseCode = 6;
								break;
							}
							ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
							if ( stringArrayList != null )
							{
								// One undecodable entry abandons the whole query with code 6 and
								// drops every detail already parsed.
								for ( int index = 0; index < stringArrayList.size(); index++ )
								{
									String json = stringArrayList.get(index);
									SkuDetails details;
									try
									{
										details = new SkuDetails(json);
									}
									catch ( JSONException jsonException )
									{
										m_2.f("BillingClient", "Got a JSON exception trying to decode SkuDetails.", jsonException);
										message = "Error trying to decode SkuDetails.";
										client.i(v_2.a(47, 8, x_2.a("Error trying to decode SkuDetails.", 6)));
										responseCode = 6;
										break failed;
									}
									m_2.d("BillingClient", "Got sku details: ".concat(details.toString()));
									detailsList.add(details);
								}
								// Every entry of this batch parsed, so move on; next may pass the
								// size, and the check at the top then ends with code 0.
								start = next;
								continue;
							}
							m_2.e("BillingClient", "querySkuDetailsAsync got null response list");
							client.i(v_2.a(46, 8, x_2.q));
						}
						responseCode = 4;
					}
					detailsList = null;
					break;
				}
				// The listener receives the code and message wrapped together, with the full list,
				// a partial one after a service error code, or null.
				listener.onResult(x_2.a(message, responseCode), detailsList);
				return null;
			}
			case 3: {
				taskOwner = (TaskOwner)this.owner;
				// The ready check comes before reading the host's service, which must then be
				// non-null; modes 3 and 1 both run queryHistory with the same arguments.
				taskOwner.host.checkReady();
				service = taskOwner.host.service;
				ServiceHost.checkNotNull(service);
				result = service.queryHistory(this.itemType, (String)this.primary, (String)this.secondary);
				break;
			}
			case 2: {
				taskOwner = (TaskOwner)this.owner;
				// Modes 2 and 0 both run queryPurchases, after the same ready and non-null checks.
				taskOwner.host.checkReady();
				service = taskOwner.host.service;
				ServiceHost.checkNotNull(service);
				result = service.queryPurchases(this.itemType, (String)this.primary, (String)this.secondary);
				break;
			}
			case 1: {
				taskOwner = (TaskOwner)this.owner;
				taskOwner.host.checkReady();
				service = taskOwner.host.service;
				ServiceHost.checkNotNull(service);
				result = service.queryHistory(this.itemType, (String)this.primary, (String)this.secondary);
				break;
			}
			case 0: {
				taskOwner = (TaskOwner)this.owner;
				taskOwner.host.checkReady();
				service = taskOwner.host.service;
				ServiceHost.checkNotNull(service);
				result = service.queryPurchases(this.itemType, (String)this.primary, (String)this.secondary);
				break;
			}
		}
		return result;
	}
}
