// Stand-in for the coo framework (no registry serves it): wraps a checked exception.
package coo.base.exception;

public class UncheckedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UncheckedException(String message, Throwable cause) {
		super(message, cause);
	}
}
