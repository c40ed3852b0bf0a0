/*
 * Records the device's current offset from UTC in minutes, daylight saving included, and its
 * default locale as a lowercase language-country tag; collect fills both public fields and returns
 * false.
 */
package app.measurement;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends BaseInfo
{
	public long timezoneOffset;
	public String locale;
	public AccountManager accountManager;
	public Boolean enabled;
	public long lastUpdated;

	@Override
	public final boolean collect()
	{
		Calendar calendar = Calendar.getInstance();
		TimeUnit timeUnit = TimeUnit.MINUTES;
		// Zone offset plus daylight saving offset, in minutes
		this.timezoneOffset = timeUnit.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
		Locale locale = Locale.getDefault();
		// A locale of en_US gives en-us, while a locale with no country gives a tag that ends in a
		// bare hyphen, such as en-.
		this.locale = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
		return false;
	}

	public DeviceInfo(AppController appController)
	{
		super(appController);
	}
}
