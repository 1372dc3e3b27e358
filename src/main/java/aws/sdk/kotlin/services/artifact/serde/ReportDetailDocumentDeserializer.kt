/*
 * Reads one JSON object into a ReportDetail. A descriptor is declared for each known JSON key, and
 * all of them are registered in one object descriptor. The deserializer then walks the object's
 * keys and maps each one to its descriptor's index. The matching builder property is set, and any
 * key without a descriptor is skipped. The builder is corrected and built only after the whole
 * object has been consumed.
 */
package aws.sdk.kotlin.services.artifact.serde

import aws.sdk.kotlin.services.artifact.model.AcceptanceType
import aws.sdk.kotlin.services.artifact.model.PublishedState
import aws.sdk.kotlin.services.artifact.model.ReportDetail
import aws.sdk.kotlin.services.artifact.model.UploadState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The deserializer must be positioned at the start of a ReportDetail JSON object. Any key missing
 * from the input leaves its builder property unassigned.
 */
internal fun deserializeReportDetailDocument(deserializer: Deserializer): ReportDetail {
    // One builder gathers every field as it is read. Its properties are only final once the loop
    // below ends.
    val builder = ReportDetail.Builder()
    // Each descriptor pairs a JSON key with a wire kind. Enums are declared as Enum but are read
    // below as raw strings and then converted.
    val ACCEPTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("acceptanceType"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("category"))
    val COMPANYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("companyName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DELETEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("deletedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERIODEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("periodEnd"))
    val PERIODSTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("periodStart"))
    val PRODUCTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("productName"))
    val SEQUENCENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("sequenceNumber"))
    val SERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("series"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TERMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("termArn"))
    val UPLOADSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("uploadState"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("version"))
    // Registering a descriptor here gives it the index that findNextFieldIndex later reports. A
    // field left out of this block could never match its branch in the loop.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCEPTANCETYPE_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CATEGORY_DESCRIPTOR)
        field(COMPANYNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DELETEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERIODEND_DESCRIPTOR)
        field(PERIODSTART_DESCRIPTOR)
        field(PRODUCTNAME_DESCRIPTOR)
        field(SEQUENCENUMBER_DESCRIPTOR)
        field(SERIES_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TERMARN_DESCRIPTOR)
        field(UPLOADSTATE_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    // deserializeStruct scopes the reads below to this one object, so each value call consumes the
    // value of the key just found.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key that appears twice is assigned twice, so the later value overwrites the
            // earlier one in the builder.
            when (findNextFieldIndex()) {
                // The enum text is read as a plain string and converted with fromValue. State and
                // uploadState below follow the same two steps.
                ACCEPTANCETYPE_DESCRIPTOR.index -> builder.acceptanceType = AcceptanceType.fromValue(deserializeString())
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CATEGORY_DESCRIPTOR.index -> builder.category = deserializeString()
                COMPANYNAME_DESCRIPTOR.index -> builder.companyName = deserializeString()
                // Timestamps are parsed as ISO 8601 strings, not as epoch numbers. Any timestamp
                // sent in another format goes through this same parse.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                DELETEDAT_DESCRIPTOR.index -> builder.deletedAt = deserializeInstant(TimestampFormat.ISO_8601)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PERIODEND_DESCRIPTOR.index -> builder.periodEnd = deserializeInstant(TimestampFormat.ISO_8601)
                PERIODSTART_DESCRIPTOR.index -> builder.periodStart = deserializeInstant(TimestampFormat.ISO_8601)
                PRODUCTNAME_DESCRIPTOR.index -> builder.productName = deserializeString()
                // Read as a 64-bit integer. The version field below is read the same way.
                SEQUENCENUMBER_DESCRIPTOR.index -> builder.sequenceNumber = deserializeLong()
                SERIES_DESCRIPTOR.index -> builder.series = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = PublishedState.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                TERMARN_DESCRIPTOR.index -> builder.termArn = deserializeString()
                UPLOADSTATE_DESCRIPTOR.index -> builder.uploadState = UploadState.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeLong()
                // A null index means the object has no more keys, and it is the only way out of
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after every key has been read, so it sees the final values, including fields that
    // never appeared.
    builder.correctErrors()
    // The finished ReportDetail reflects the last value read for each key, plus whatever
    // correctErrors changed.
    return builder.build()
}
