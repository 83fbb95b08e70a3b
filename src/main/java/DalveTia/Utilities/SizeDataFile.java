/*
 * Produces an output data file with a requested number of rows by reading a source binary data
 * file again and again and copying its rows. Each pass reopens the source from its first row.
 * Column names and types are read only on the first pass, and they set up the writer's columns
 * before any row is written. A pass copies at most 51 rows, so a longer source contributes only
 * its first 51 rows, repeated. Reading stops early when a pass copies nothing.
 */
package DalveTia.Utilities;

import DalveTia.DataFormat.BinaryDataReader;
import DalveTia.DataFormat.BinaryDataWriter;

import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;

public abstract class SizeDataFile extends system.Object implements Cloneable, ITypeableImplementable
{

  public static void DuplicateRecords(String sSourceFilename, String sOutputFilename, int iNewSize)
  {
    int iRowCount = 0;
    int iThisPass = 0;

    BinaryDataReader oReader = null;
    BinaryDataWriter oWriter = null;
    Object[] dataRow = null;
    String[] acols = null;
    int[] atypes = null;
    boolean bFirstPass = true;

    // The writer is opened before the loop and closed only after every pass. If iNewSize is zero
    // or negative, the loop never runs and the writer is closed with no columns set up.
    oWriter = new BinaryDataWriter(sOutputFilename, 0);

    try
    {
      while (iRowCount < iNewSize)
      {
        // Opening a new reader restarts from the first row; this is how the rows get duplicated.
        oReader = new BinaryDataReader(sSourceFilename);

        try
        {

          if (bFirstPass)
          {
            //OK, this will be a parallel array with column datatypes
            acols = oReader.get_ColumnNames();
            atypes = oReader.get_DataTypes();
            // The column setup is done on the first pass only, so the writer's layout comes from
            // the source as first read.
            oWriter.SetupDataColumns(acols, atypes);
          }
          //if

          iThisPass = 0;
          // EOF is tested before each read, so a pass ends cleanly at the last row.
          while (!(oReader.get_EOF() == true))
          {
            dataRow = oReader.GetRowValues();
            oWriter.WriteDataRow(dataRow);
            iThisPass = iThisPass + 1;
            iRowCount = iRowCount + 1;
            // Example: for a 10-row source and iNewSize 25, passes copy 10, 10, then 5 rows and
            // stop at 25. For a 100-row source and iNewSize 120, passes copy 51, 51, then 18.
            if (iThisPass > 50 || iRowCount >= iNewSize)
            {
              break;
            }
          }

          oReader.Close();
          bFirstPass = false;

          // an empty source file would otherwise never reach the requested size
          if (iThisPass == 0)
          {
            break;
          }
        }
        finally
        {
          if (oReader != null)
          {
            // Dispose runs even when reading or writing throws mid-pass, and also after a normal
            // Close.
            oReader.Dispose();
          }
        }
      }
      //while

      oWriter.Close();
    }
    finally
    {
      if (oWriter != null)
      {
        // Reached even when a pass throws, so the writer is disposed whether or not Close ran.
        oWriter.Dispose();
      }
    }

  }

  //DuplicateRecords


  /**
   * Provides a Type object that represents this Class.
   */
  public system.Type _GetType() throws java.lang.ClassNotFoundException
  {
    return this.getClass() == (((SizeDataFile.typeCache == null) ?
        (SizeDataFile.typeCache = java.lang.Class.forName("DalveTia.Utilities.SizeDataFile")) :
        SizeDataFile.typeCache)) ? __Attrib._INSTANCE : null;
  }

  public static class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
  {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497;

    public void createTypeData()
    {
      addTypeData("DalveTia.Utilities.SizeDataFile", "DalveTia", 1048961, null, null, null);
      addBaseType("System.Object");
    }

    protected String[] GetNonPrivateMethodsNames()
    {
      return new String[]{"DuplicateRecords"};
    }

    protected MethodData[] createMethodData(String name)
    {
      if (name.equals("duplicaterecords"))
      {
        return new MethodData[]
        {
          CreateMethodData("DuplicateRecords", "DuplicateRecords", 150, 0, null, null, "", new system.Reflection.ParameterInfo[]
          {
            null, createParameterInfo("sSourceFilename", "System.String", 1, 0, null), createParameterInfo("sOutputFilename", "System.String", 2, 0, null), createParameterInfo("iNewSize", "System.Int32", 3, 0, null)
          }, null, 0, 0, 0)
        };
      }
      return null;
    }
  }

  public static final long serialVersionUID = 13303790;
  public static final long versionSignature = 1355918497;

  public SizeDataFile(clr.compiler.ITypeable typeable)
  {
    super(typeable);
  }

  private static java.lang.Class typeCache = null;
}
