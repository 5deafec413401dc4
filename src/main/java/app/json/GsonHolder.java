package app.json;

import d.k.c.q;
import d.k.c.r;

public class GsonHolder {
	public q gson;

	public GsonHolder() {
		// Builds the instance once per holder and keeps it in gson for reuse.
		r builder = new r();
		builder.b();
		gson = builder.a();
	}
}
