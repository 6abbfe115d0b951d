/*
 * Unchecked exception for an unsupported operation that carries the missing Feature; its message
 * is "Missing " followed by it.
 */
package app.playservices;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
	public final Feature feature;

	public MissingFeatureException(Feature feature) {
		this.feature = feature;
	}

	@Override
	public final String getMessage() {
		return "Missing " + feature;
	}
}
