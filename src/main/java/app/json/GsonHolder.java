/*
 * Builds one Gson instance with HTML escaping turned off, so characters such as < and & are
 * written unescaped.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {
	public Gson gson;
	public GsonHolder() {
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping();
		gson = builder.create();
	}
}
