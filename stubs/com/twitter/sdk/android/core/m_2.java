// Stand-in for Twitter Kit's TwitterAuthConfig, renamed by R8; no consumer key or secret is configured.
package com.twitter.sdk.android.core;

public class m_2 {
}
