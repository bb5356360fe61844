/*
 * Declares one callback each for a request payload, a response payload, a status and a summary.
 */
package unnamed;

public interface ResponseVisitor
{
	public void visitFirst(RequestPayload _request);
	
	public void visitSecond(ResponsePayload _response);
	
	public void visitThird(ResponseStatus _response);
	
	public void visitFourth(ResponseSummary _response);
}
