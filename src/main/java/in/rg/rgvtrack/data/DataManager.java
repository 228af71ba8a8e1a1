/*
 * Combines the API, preference and database helper contracts into one type.
 */
package in.rg.rgvtrack.data;

import in.rg.rgvtrack.data.local.DbHelper;
import in.rg.rgvtrack.data.pref.PreferenceHelper;
import in.rg.rgvtrack.data.remote.ApiHelper;

public interface DataManager extends ApiHelper, PreferenceHelper, DbHelper {
}
