package app.request;

/**
 * Merged class; kind 21 is the trips-service account kept in TripManager.draft: the login, the
 * user's name and short code, and whether the user is logged in. (Kind 20 is the HTTP request
 * builder of the map download.)
 */
public final class RequestBuilder {
	public final int kind;

	public Boolean loggedIn = false;
	public String login = "";
	public String name = "";
	public String surname = "";
	/** The user's code, sent with every signed request. */
	public String abbreviation = "";
	public String password = "";
	public String email = "";
	public String token = "";

	public RequestBuilder(final int kind) {
		this.kind = kind;
	}

	/** Kind 20: the HTTP request being built; hands on to OkHttp's Request.Builder. */
	public final okhttp3.Request.Builder httpBuilder = new okhttp3.Request.Builder();

	public void url(final String url) {
		httpBuilder.url(url);
	}

	public app.heightmap.Request build() {
		return new app.heightmap.Request(httpBuilder.build());
	}

	/**
	 * Restores the account saved in the preferences; it counts as logged in when a login and a
	 * user code were saved.
	 */
	public void setCredentials(final String login, final String surname, final String name, final String abbreviation) {
		this.login = login == null ? "" : login;
		this.surname = surname == null ? "" : surname;
		this.name = name == null ? "" : name;
		this.abbreviation = abbreviation == null ? "" : abbreviation;
		loggedIn = this.login.length() > 0 && this.abbreviation.length() > 0;
	}
}
