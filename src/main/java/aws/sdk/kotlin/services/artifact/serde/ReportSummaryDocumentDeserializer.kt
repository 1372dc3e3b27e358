/*
 * Reads one JSON object from a list answer into a ReportSummary. Fifteen field descriptors are
 * registered in an object descriptor, and a loop then matches each member by index and decodes it
 * according to its kind. Plain strings are copied as they are, the three enums go through
 * fromValue, the two period timestamps are parsed as ISO 8601, and version is read as a Long.
 * Members the descriptor does not know are skipped.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.AcceptanceType
import aws.sdk.kotlin.services.artifact.model.PublishedState
import aws.sdk.kotlin.services.artifact.model.ReportSummary
import aws.sdk.kotlin.services.artifact.model.UploadState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Builds a ReportSummary from one JSON object. Members absent from the payload are never assigned
 * on the builder.
 */
internal fun deserializeReportSummaryDocument(deserializer: Deserializer): ReportSummary {
    val builder = ReportSummary.Builder()
    // Each descriptor pairs the JSON member name the payload must use with the kind that member is
    // decoded as.
    val ACCEPTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("acceptanceType"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("category"))
    val COMPANYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("companyName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERIODEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("periodEnd"))
    val PERIODSTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("periodStart"))
    val PRODUCTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("productName"))
    val SERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("series"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val UPLOADSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("uploadState"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("version"))
    // Each descriptor gets its index when passed to field(), and the when branches compare against
    // those indexes. A new member therefore needs a descriptor, a field() line here, and a branch
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCEPTANCETYPE_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CATEGORY_DESCRIPTOR)
        field(COMPANYNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERIODEND_DESCRIPTOR)
        field(PERIODSTART_DESCRIPTOR)
        field(PRODUCTNAME_DESCRIPTOR)
        field(SERIES_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(UPLOADSTATE_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeats until findNextFieldIndex returns null, which marks the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // fromValue is valueOf, so a value outside the enum's names throws
                // IllegalArgumentException and abandons the whole summary; the same holds for
                // state and uploadState below.
                ACCEPTANCETYPE_DESCRIPTOR.index -> builder.acceptanceType = AcceptanceType.fromValue(deserializeString())
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CATEGORY_DESCRIPTOR.index -> builder.category = deserializeString()
                COMPANYNAME_DESCRIPTOR.index -> builder.companyName = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // periodEnd and periodStart are both parsed as ISO 8601 timestamps into Instant
                // values.
                PERIODEND_DESCRIPTOR.index -> builder.periodEnd = deserializeInstant(TimestampFormat.ISO_8601)
                PERIODSTART_DESCRIPTOR.index -> builder.periodStart = deserializeInstant(TimestampFormat.ISO_8601)
                PRODUCTNAME_DESCRIPTOR.index -> builder.productName = deserializeString()
                SERIES_DESCRIPTOR.index -> builder.series = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = PublishedState.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                UPLOADSTATE_DESCRIPTOR.index -> builder.uploadState = UploadState.fromValue(deserializeString())
                // Read as a Long, matching the Long? type of the model's version field.
                VERSION_DESCRIPTOR.index -> builder.version = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors returns the builder unchanged, so any member absent from the payload stays
    // null in the built summary.
    builder.correctErrors()
    return builder.build()
}
