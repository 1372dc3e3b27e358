// Stand-in for the runtime: what one operation's serializer and deserializer share; nothing yet.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
