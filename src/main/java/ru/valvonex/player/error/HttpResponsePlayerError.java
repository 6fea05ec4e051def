/*
 * Marks a PlayerError created for an HTTP status; its text form appends that status, which is kept
 * in the inherited id field.
 */
package ru.valvonex.player.error;

class HttpResponsePlayerError extends PlayerError {

	public HttpResponsePlayerError(final PlayerError.ErrorType type, final int httpStatus) {
		super(type, httpStatus);
	}
	
	@Override
	public final void toString(final StringBuilder stringBuilder) {
		super.toString(stringBuilder);
		
		stringBuilder.append(" HTTP response code: ");
		stringBuilder.append(id);
	}
}
