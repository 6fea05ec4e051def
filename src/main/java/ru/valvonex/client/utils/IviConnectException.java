/*
 * A checked exception that starts empty; the package-private setInfo stores a message and an inner
 * exception in public fields and clears the empty flag.
 */
package ru.valvonex.client.utils;

public class IviConnectException extends Exception {

	private static final long serialVersionUID = -1637983878725953266L;

	public IviConnectException() {
		super();
	}
	
	void setInfo(String message, Exception innerException) {
		empty = false;
		this.message = message;
		this.innerException = innerException;
	}

	public boolean empty = true;
	public String message;
	public Exception innerException;
}
