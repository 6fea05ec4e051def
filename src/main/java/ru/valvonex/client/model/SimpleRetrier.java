/*
 * Adapts the generic Retrier to callers that need no error codes. The error-code type is Object,
 * the error container is a stub whose codes are the container itself, and getErrorDetails always
 * returns null. Subclasses implement only the no-argument doTrying, which the container-taking
 * override forwards to. Retry counts and delays go straight to Retrier through the constructors.
 */
package ru.valvonex.client.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.valvonex.framework.model.Retrier;
import ru.valvonex.framework.model.value.RetrierErrorDetails;

public abstract class SimpleRetrier<Result> extends
		Retrier<Result, Object, SimpleRetrier.StubErrorContainer> {
	@Override
	protected StubErrorContainer createErrorContainer() {
		return new StubErrorContainer();
	}

	@Override
	protected RetrierErrorDetails getErrorDetails(Exception e) {
		return null;
	}

	@Nullable
    @Override
    protected Result doTrying(@NonNull final StubErrorContainer errorContainer) throws Exception {
        // The container is dropped here, so a subclass can report an outcome only through its
        // return value or by throwing.
        return doTrying();
    }

	@Nullable
	protected abstract Result doTrying() throws Exception;

	public static class StubErrorContainer
			extends Retrier.BaseErrorContainer<Object> {

		@Override
		public Object noErrorCode() {
			return this;
		}

		@Override
		public Object unknownErrorCode() {
			return this;
		}

		public StubErrorContainer() {
			super();
		}

		public StubErrorContainer(final String intelligibleErrors) {
			super(intelligibleErrors);
		}
	}

    public SimpleRetrier() {
    }

    public SimpleRetrier(final int maxAttempts) {
        super(maxAttempts);
    }

    public SimpleRetrier(final int maxAttempts, final long firstAttemptDelay, final long nextAttemptsDelay) {
        super(maxAttempts, firstAttemptDelay, nextAttemptsDelay);
    }
}
