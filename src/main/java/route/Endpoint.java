package route;

import java.util.regex.Pattern;

/**
 * Holds a length, a content type and a source. In mode 0 the content type is kept as given,
 * in any other mode it is parsed from a string.
 */
public final class Endpoint extends k8.w_2 {

    public final int mode;
    
	public final Object source;
	
	public final long value;
	
	public final y8.h handler;

    public Endpoint(Object source, long length, y8.h handler, int mode) {
    	this.mode = mode;
        this.source = source;
        this.value = length;
        this.handler = handler;
    }

	@Override
    public final long c() {
    	// The length and handler are returned unchanged in every mode.
    	switch (mode) {
	    	case 0:
	    		return value;
    		case 1:
	    		return value;
    		default:
    			return value;
    	}
	}

	@Override
    public final k8.m_2 d() {
    	// Mode 0 returns the source as held; any other mode parses it as a string, giving null
    	// when it is null or the parser throws IllegalArgumentException.
    	switch (mode) {
	    	case 0:
				return (k8.m_2) source;
			default:
	    		k8.m_2 rs = null;
	    		if (((String) source) != null) {
				    Pattern pattern = k8.m_2.d;
				    try {
				        rs = L5.b_2.s(((String) source));
				    } catch (IllegalArgumentException ignored) {
				    }
	    		}
	    		return rs;
    	}
	}

	@Override
	public final y8.h h() {
		switch (mode) {
	    	case 0: return handler;
    		case 1:
	    		return handler;
    		default:
    			return handler;
    	}
	}


}
