// Stand-in for the runtime: what an error answer says of itself.
package aws.smithy.kotlin.runtime.awsprotocol

public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)
