/*
 * Tests exporting query results to delimited text the way the host does. export builds a Defect
 * query over chosen display fields, filtered on State <> Closed, and runs its export query def on
 * the session. It wraps the result set and its attribute lists in a CQExportQueryResult, and
 * CQDelimitedTextFormatter then writes records.txt plus history, attachments and duplicates files
 * beside it in dir. Each test first changes sample data through the session, sets dir to a fresh
 * temporary directory, then reads the written files back line by line.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.export.CQExportFormat;
import com.ibm.rational.clearquest.core.export.ExportFactory;
import com.ibm.rational.clearquest.core.export.impl.CQDelimitedTextFormatter;
import com.ibm.rational.clearquest.core.export.impl.CQExportQueryResult;
import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterFactory;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.util.QueryDefConstructionHelper;
import com.ibm.rational.dct.core.util.IProviderOutputListener;
import com.ibm.rational.dct.core.util.ProviderOutputEvent;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.ibm.rational.query.core.filter.FilterFactory;
import com.ibm.rational.query.core.filter.Operand;
import com.ibm.rational.query.core.filter.Operator;
import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.ReportFactory;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQResultSet;
import com.rational.clearquest.cqjni.CQSession;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** J14: export query results to delimited text with history, attachments and duplicates files. */
public class ExportQueryResultTest extends SampleTestCase {

    /**
     * Output directory of the current test; export and lines both resolve file names against it,
     * so it must be set before either is called.
     */
    private File dir;

    /**
     * The host's part: the export query def of a query on the Defects not Closed (five of them),
     * its result set in a CQExportQueryResult, run by the report framework through the formatter.
     */
    private void export(String[] fields, int recordsPerFile, String attachmentsDirectory) throws Exception {
        // The query is built in memory and never saved; only its display fields and its single
        // filter matter to the export.
        CQParameterizedQuery query = CQQueryFactory.eINSTANCE.createCQParameterizedQuery();
        query.setName("Export");
        query.setType("Defect");
        for (int i = 0; i < fields.length; i++) {
            CQDisplayField field = CQQueryFactory.eINSTANCE.createCQDisplayField();
            field.setField(fields[i]);
            field.setTitle(fields[i]);
            field.setShow(true);
            query.getDisplayFieldSet().getDisplayField().add(field);
        }
        CQFilter filter = CQFilterFactory.eINSTANCE.createCQFilter();
        filter.setName("State");
        // A static filter State <> Closed with one operand, which leaves the five Defects that
        // every expected records file lists.
        filter.setFilterType(CQFilterType.STATIC_LITERAL);
        Operator operator = FilterFactory.eINSTANCE.createOperator();
        operator.setName("<>");
        Operand operand = FilterFactory.eINSTANCE.createOperand();
        operand.setOperandValue("Closed");
        operator.getOperand().add(operand);
        filter.setOperator(operator);
        query.getFilterResourceSet().getFilterResource().add(filter);

        CQSession session = ((CQAuth) location.getAuthentication()).getCQSession();
        CQResultSet resultSet = session.BuildResultSet(QueryDefConstructionHelper.constructExportQueryDef(session, query));
        // The result set is executed here, before it is wrapped, and it is disposed of through
        // result once the export ends.
        resultSet.Execute();
        CQArtifactTypeImpl type = (CQArtifactTypeImpl) type("Defect");
        List displayFields = query.getDisplayFieldSet().getDisplayField();
        // attributes are those of the display fields. setAttributes gets the list chosen for the
        // result set, which in the expected output adds dbid as the first column when it was not
        // asked for.
        List attributes = type.getAttributesFromDisplayFields(displayFields);
        CQExportQueryResult result = new CQExportQueryResult();
        result.setCQResultSet(resultSet);
        result.setArtifactType(type);
        result.setProviderLocation(location);
        result.setDisplayFieldAttributes(attributes);
        result.setAttributes(type.getAttributesToBeDisplayedInResultSet(displayFields, attributes));

        CQExportFormat format = ExportFactory.eINSTANCE.createCQExportFormat();
        // Comma between columns and newline between rows; every value comes out quoted, as the
        // expected lines show.
        format.setColumnSeparator(",");
        format.setRowSeparator("\n");
        format.setHistoryFileName(new File(dir, "history.txt").getPath());
        format.setAttachmentsFileName(new File(dir, "attachments.txt").getPath());
        format.setDuplicatesFileName(new File(dir, "duplicates.txt").getPath());
        // Attachment files are saved under this directory, in a subdirectory named by the record's
        // dbid, e.g. files/21/startup.log.
        format.setAttachmentsDirectoryName(attachmentsDirectory);
        // With 0 each kind goes to a single file; with 2 each kind is split every two records into
        // name, name_1, name_2.
        format.setRecordsPerFile(recordsPerFile);
        ClientReport report = ReportFactory.eINSTANCE.createClientReport();
        report.setReportFormat(format);
        new CQDelimitedTextFormatter().export(report, result, new File(dir, "records.txt").getPath());
        result.dispose();
    }

    private String[] lines(String name) throws Exception {
        // Reads a whole output file as lines, without their line ends.
        return Files.readAllLines(new File(dir, name).toPath()).toArray(new String[0]);
    }

    @Test
    public void recordsHistoryAttachmentsAndDuplicatesAreExported() throws Exception {
        // Puts quotes into a headline to check escaping; the Modify also adds one history entry.
        CQEntity defect = ((CQAuth) location.getAuthentication()).getCQSession().GetEntity("Defect", "SAMPL00000021");
        defect.EditEntity("Modify");
        defect.SetFieldValue("Headline", "Crash on \"startup\"");
        // Validate and Commit return an empty string when they succeed.
        assertEquals("", defect.Validate());
        assertEquals("", defect.Commit());
        dir = Files.createTempDirectory("export").toFile();
        File files = new File(dir, "files");

        // No rollover, and attachments are saved below dir/files.
        export(new String[] { "id", "Headline", "State" }, 0, files.getPath());

        // The heading is dbid plus the display field titles. A quote inside a value is doubled, so
        // Crash on "startup" is written as "Crash on ""startup""".
        assertArrayEquals(new String[] { "\"dbid\",\"id\",\"Headline\",\"State\"",
            "\"21\",\"SAMPL00000021\",\"Crash on \"\"startup\"\"\",\"Submitted\"",
            "\"22\",\"SAMPL00000022\",\"Wrong label on the login page\",\"Assigned\"",
            "\"23\",\"SAMPL00000023\",\"Slow search\",\"Opened\"",
            "\"24\",\"SAMPL00000024\",\"Typo in the help\",\"Resolved\"",
            "\"25\",\"SAMPL00000025\",\"Crash when starting\",\"Duplicate\"" }, lines("records.txt"));
        String[] history = lines("history.txt");
        assertEquals("\"dbid\",\"display_name\",\"action_timestamp\",\"user_name\",\"action_name\",\"old_state\",\"new_state\"",
            history[0]);
        assertEquals(1 + 13, history.length); // the sample's 12 entries of these records and the Modify above
        assertEquals("\"25\",\"SAMPL00000025\",\"2024-01-14 13:30:00\",\"admin\",\"Duplicate\",\"Submitted\",\"Duplicate\"",
            history[13]);
        // The attachment of record 21 is saved to files/21/startup.log, and that path is what
        // attachments.txt lists.
        File saved = new File(files, "21" + File.separator + "startup.log");
        assertArrayEquals(new String[] { "\"dbid\",\"display_name\",\"Attachments\",\"Description\"",
            "\"21\",\"SAMPL00000021\",\"" + saved.getPath() + "\",\"Log of the failed start\"" }, lines("attachments.txt"));
        assertEquals("Startup failed: error 42\n", Files.readString(saved.toPath()));
        // One row links SAMPL00000021 to its duplicate SAMPL00000025, with the state the duplicate
        // left.
        assertArrayEquals(new String[] { "\"id\",\"dupid\",\"oldstate\"", "\"SAMPL00000021\",\"SAMPL00000025\",\"Submitted\"" },
            lines("duplicates.txt"));
    }

    @Test
    public void rolloverChosenDbidAndUnsavableAttachment() throws Exception {
        dir = Files.createTempDirectory("export").toFile();
        // The plain file blocker serves twice: as an attachment of SAMPL00000023, and as the
        // parent of the attachments directory, which therefore cannot be created.
        File blocker = new File(dir, "blocker");
        Files.writeString(blocker.toPath(), "a file, not a directory");
        CQEntity defect = ((CQAuth) location.getAuthentication()).getCQSession().GetEntity("Defect", "SAMPL00000023");
        defect.EditEntity("Modify");
        // Adds blocker as an attachment with the description Notes; an empty return string means
        // success.
        assertEquals("", defect.AddAttachmentFieldValue("Attachments", blocker.getPath(), "Notes"));
        assertEquals("", defect.Commit());
        final List events = new ArrayList();
        IProviderOutputListener listener = new IProviderOutputListener() {
            public void providerOutput(ProviderOutputEvent event) {
                events.add(event);
            }
        };
        // Collects the provider output events raised during the export; removed in finally so the
        // listener cannot outlive the test.
        ProviderOutputEventConstructionFactory.addProviderOutputListener(listener);
        try {
            // Two records per file, with the attachments directory placed under the file blocker.
            export(new String[] { "dbid", "id" }, 2, new File(blocker, "files").getPath());
        } finally {
            ProviderOutputEventConstructionFactory.removeProviderOutputListener(listener);
        }

        // Two records per file: each file, annex files too, starts with its heading; a chosen dbid is not repeated.
        assertArrayEquals(new String[] { "\"dbid\",\"id\"", "\"21\",\"SAMPL00000021\"", "\"22\",\"SAMPL00000022\"" },
            lines("records.txt"));
        // Five records at two per file give three files: records.txt, records.txt_1 and
        // records.txt_2.
        assertArrayEquals(new String[] { "\"dbid\",\"id\"", "\"23\",\"SAMPL00000023\"", "\"24\",\"SAMPL00000024\"" },
            lines("records.txt_1"));
        assertArrayEquals(new String[] { "\"dbid\",\"id\"", "\"25\",\"SAMPL00000025\"" }, lines("records.txt_2"));
        // The annex files follow the same split: the attachment of SAMPL00000023, the third
        // record, lands in attachments.txt_1.
        assertArrayEquals(new String[] { "\"dbid\",\"display_name\",\"Attachments\",\"Description\"",
            "\"23\",\"SAMPL00000023\",\"" + new File(blocker, "files" + File.separator + "23" + File.separator + "blocker").getPath()
            + "\",\"Notes\"" }, lines("attachments.txt_1"));
        // history.txt_2 holds only the fifth record's entries: a heading and two rows.
        assertEquals(1 + 2, lines("history.txt_2").length);
        assertTrue(lines("history.txt_2")[0].startsWith("\"dbid\",\"display_name\""));
        // The duplicates row lands in duplicates.txt_2, the file of the group that holds
        // SAMPL00000025.
        assertArrayEquals(new String[] { "\"id\",\"dupid\",\"oldstate\"", "\"SAMPL00000021\",\"SAMPL00000025\",\"Submitted\"" },
            lines("duplicates.txt_2"));

        // The attachments could not be saved: their rows are still written and an error event names each.
        String path = new File(blocker, "files" + File.separator + "21" + File.separator + "startup.log").getPath();
        assertEquals("\"21\",\"SAMPL00000021\",\"" + path + "\",\"Log of the failed start\"", lines("attachments.txt")[1]);
        // One event for each attachment that could not be saved: startup.log of record 21 and
        // blocker of record 23.
        assertEquals(2, events.size());
        ProviderOutputEvent event = (ProviderOutputEvent) events.get(0);
        assertEquals(2, event.getSeverity());
        // The first event's message starts with the record id, a newline, the target path and an
        // arrow; its severity is 2.
        assertTrue(event.getMessage().startsWith("SAMPL00000021\n" + path + " -> "));
    }
}
