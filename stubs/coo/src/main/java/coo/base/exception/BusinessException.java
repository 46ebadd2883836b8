// Stand-in for the coo framework (no registry serves it): a business rule failure.
package coo.base.exception;

public class BusinessException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BusinessException(String message) {
		super(message);
	}
}
