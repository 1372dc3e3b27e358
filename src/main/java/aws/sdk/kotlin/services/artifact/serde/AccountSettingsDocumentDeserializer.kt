/*
 * Reads one JSON object into an AccountSettings; only the notificationSubscriptionStatus member is
 * matched, and every other member is skipped.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.AccountSettings
import aws.sdk.kotlin.services.artifact.model.NotificationSubscriptionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds an AccountSettings from one JSON object. Members absent from the payload are never
 * assigned on the builder.
 */
internal fun deserializeAccountSettingsDocument(deserializer: Deserializer): AccountSettings {
    val builder = AccountSettings.Builder()
    val NOTIFICATIONSUBSCRIPTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("notificationSubscriptionStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFICATIONSUBSCRIPTIONSTATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object; skipValue
        // consumes unknown members so that the next lookup starts at the following member.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // fromValue is valueOf, so any string other than exactly SUBSCRIBED or
                // NOT_SUBSCRIBED throws IllegalArgumentException and abandons the whole read.
                NOTIFICATIONSUBSCRIPTIONSTATUS_DESCRIPTOR.index -> builder.notificationSubscriptionStatus = NotificationSubscriptionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors returns the builder unchanged.
    builder.correctErrors()
    return builder.build()
}
